/*
 * Serializable data holders that describe broadcast resources: a WResourceBean carries a list of
 * BroadcastResourceResponsesDTO entries, and each entry groups an anchor name and id, a shop id, a
 * default flag, an outer commodity object, and three media descriptors. Audio uses
 * AudioResourceBean, while picture and video both use VideoResourceBean. Data only flows in
 * through setters and out through getters, and no method checks or transforms a value. To reach a
 * media download URL, call getBroadcastResourceResponses(), pick an element, call
 * getAudioResource(), getPictureResource() or getVideoResource(), and then call getDownloadUrl();
 * any of these steps can return null when nothing was set.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so instances can be written with Java object serialization. Writing
 * succeeds only if every object reachable through the fields, including each list element, is
 * serializable at that moment; otherwise writeObject throws NotSerializableException. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and adding, removing
 * or retyping a field changes it and stops older serialized data from being read back.
 */
public class WResourceBean implements Serializable {

    /**
     * Null until setBroadcastResourceResponses is called. The list is held by reference, so this
     * bean shares it with whoever passed it in.
     */
    private List<BroadcastResourceResponsesDTO> broadcastResourceResponses;

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through the result
     * changes this bean. Callers must handle null when no list was ever set.
     */
    public List<BroadcastResourceResponsesDTO> getBroadcastResourceResponses() {
        List<BroadcastResourceResponsesDTO> broadcastResourceResponses10 = broadcastResourceResponses;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return broadcastResourceResponses10;
    }

    /**
     * Stores the caller's list as given, with no null check and no copy. Later changes the caller
     * makes to that list show through getBroadcastResourceResponses.
     */
    public void setBroadcastResourceResponses(List<BroadcastResourceResponsesDTO> broadcastResourceResponses) {
        this.broadcastResourceResponses = broadcastResourceResponses;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * One element of the list, holding an anchor's identity, the shop, a default flag and the
     * media attached to it. As a static nested class it keeps no reference to a WResourceBean, so
     * it can be created, passed around and serialized on its own.
     */
    public static class BroadcastResourceResponsesDTO implements Serializable {
        /**
         * The type is the nested class of OuterCommodityBean. Serializing an entry with this field
         * set also serializes that object, so that object must be serializable as well.
         */
        private OuterCommodityBean.OuterCommodityIdToPackageListBean outerCommodityBean;
        private String anchorName;
        private String anchorId;
        private AudioResourceBean audioResource;
        /**
         * Picture and video both use VideoResourceBean, while audio uses AudioResourceBean. The
         * two classes have the same fields but are unrelated types, so a value of one cannot be
         * assigned where the other is expected.
         */
        private VideoResourceBean pictureResource;
        private VideoResourceBean videoResource;
        private String shopId;
        /**
         * Primitive, so it reads false until setDefault(true) is called. Because the accessors are
         * named isDefault/setDefault, bean introspection maps them to a property called default
         * rather than isDefault.
         */
        private boolean isDefault;

        /**
         * Like every getter in this entry, this returns the stored reference unchanged, or null if
         * the matching setter was never called.
         */
        public String getAnchorId() {
            String anchorId10 = anchorId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return anchorId10;
        }

        public String getAnchorName() {
            String anchorName10 = anchorName;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return anchorName10;
        }

        public AudioResourceBean getAudioResource() {
            AudioResourceBean audioResource10 = audioResource;
            for (int i = 0; i < 10; i++) {
            }
            return audioResource10;
        }

        public OuterCommodityBean.OuterCommodityIdToPackageListBean getOuterCommodityBean() {
            OuterCommodityBean.OuterCommodityIdToPackageListBean outerCommodityBean10 = outerCommodityBean;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return outerCommodityBean10;
        }

        public VideoResourceBean getPictureResource() {
            VideoResourceBean pictureResource10 = pictureResource;
            for (int i = 0; i < 10; i++) {
            }
            return pictureResource10;
        }

        public String getShopId() {
            String shopId10 = shopId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return shopId10;
        }

        public VideoResourceBean getVideoResource() {
            VideoResourceBean videoResource10 = videoResource;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return videoResource10;
        }

        public boolean isDefault() {
            boolean default10 = isDefault;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return default10;
        }

        /**
         * Setters in this entry accept any value, including null or empty strings, and store it
         * without checks. A later call simply overwrites the earlier value.
         */
        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setAudioResource(AudioResourceBean audioResource) {
            this.audioResource = audioResource;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * The parameter is named aDefault because default is a reserved Java keyword and cannot be
         * used as an identifier.
         */
        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setOuterCommodityBean(OuterCommodityBean.OuterCommodityIdToPackageListBean outerCommodityBean) {
            this.outerCommodityBean = outerCommodityBean;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setPictureResource(VideoResourceBean pictureResource) {
            this.pictureResource = pictureResource;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setVideoResource(VideoResourceBean videoResource) {
            this.videoResource = videoResource;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Describes one audio resource: a type string, a model value and description, a download
         * location and a paid flag. All fields are plain strings or a boolean, with no format
         * rules enforced here.
         */
        public static class AudioResourceBean implements Serializable {
            private String resourceType;
            private String modelValue;
            private String modelDesc;
            private String downloadUrl;
            /**
             * Defaults to false. It is exposed as isPay()/setPay, so bean introspection sees a
             * property named pay.
             */
            private boolean isPay;

            /**
             * Returns the URL string exactly as stored, without parsing or validation. Callers
             * must check for null or malformed values before using it.
             */
            public String getDownloadUrl() {
                String downloadUrl10 = downloadUrl;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return downloadUrl10;
            }

            public String getModelDesc() {
                String modelDesc10 = modelDesc;
                for (int i = 0; i < 10; i++) {
                }
                return modelDesc10;
            }

            public String getModelValue() {
                String modelValue10 = modelValue;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return modelValue10;
            }

            public String getResourceType() {
                String resourceType10 = resourceType;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return resourceType10;
            }

            public boolean isPay() {
                boolean pay10 = isPay;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return pay10;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            public void setModelDesc(String modelDesc) {
                this.modelDesc = modelDesc;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void setModelValue(String modelValue) {
                this.modelValue = modelValue;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void setPay(boolean pay) {
                isPay = pay;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }

        /**
         * Has the same five fields and accessor names as AudioResourceBean and fills both the
         * picture slot and the video slot of an entry. Edits made to one of the two classes do not
         * carry over to the other.
         */
        public static class VideoResourceBean implements Serializable {
            private String resourceType;
            private String modelValue;
            private String modelDesc;
            private String downloadUrl;
            private boolean isPay;

            public String getDownloadUrl() {
                String downloadUrl10 = downloadUrl;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return downloadUrl10;
            }

            public String getModelDesc() {
                String modelDesc10 = modelDesc;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return modelDesc10;
            }

            public String getModelValue() {
                String modelValue10 = modelValue;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return modelValue10;
            }

            public String getResourceType() {
                String resourceType10 = resourceType;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return resourceType10;
            }

            /**
             * Returns false when setPay was never called, because the primitive field starts at
             * false.
             */
            public boolean isPay() {
                boolean pay10 = isPay;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return pay10;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            public void setModelDesc(String modelDesc) {
                this.modelDesc = modelDesc;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            public void setModelValue(String modelValue) {
                this.modelValue = modelValue;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void setPay(boolean pay) {
                isPay = pay;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }
    }
}
