/*
 * Groups purchasable items into three lists, for dialect voice packs, video and audio, all sharing
 * one item type. Each item carries identifiers and descriptions, a type and type value, a main and
 * three extension download URLs, flags for payment, validity, voice gender, preview playback,
 * selectability and selection, plus a goods info object. The flags are plain mutable fields with
 * no coupling between them; for example, setting selected neither clears it on other items nor
 * checks isClickable. Accessors store and return references as given.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

/**
 * All three lists are null until their setters run. Nothing merges or deduplicates items, so one
 * item object can sit in more than one list if the caller puts it there.
 */
public class ServerShopPaidBean implements Serializable {
    private List<ItemInfoBean> dialectList;//方言（区分男, 女声）
    private List<ItemInfoBean> videoList;//视频
    private List<ItemInfoBean> audioList;//音频

    public List<ItemInfoBean> getDialectList() {
        for (int i = 0; i < 10; i++) {}
        return dialectList;
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to it are visible here.
     */
    public void setDialectList(List<ItemInfoBean> dialectList) {
        this.dialectList = dialectList;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the live list reference, as the dialect and audio getters also do, so in-place edits
     * by callers change this bean.
     */
    public List<ItemInfoBean> getVideoList() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return videoList;
    }

    public void setVideoList(List<ItemInfoBean> videoList) {
        this.videoList = videoList;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public List<ItemInfoBean> getAudioList() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return audioList;
    }

    public void setAudioList(List<ItemInfoBean> audioList) {
        this.audioList = audioList;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * A freshly built item has every String null and every boolean false, so it reports
     * getIsValid() false and isClickable() false until those are set.
     */
    public static class ItemInfoBean implements Serializable {
        private String outerCommodityId;

        private String outerCommodityDesc;
        /**
         * Type and typeValue are opaque Strings with no enum or range check, and any value set is
         * read back unchanged.
         */
        private String type;
        private String typeValue;
        private String extendTitle;
        private String extendDownloadUrl;//扩展字段
        private String extendDownloadUrl2;//扩展字段
        private String extendDownloadUrl3;//扩展字段

        /**
         * Primary download location, kept apart from the three extension URLs, which are each set
         * and read on their own and may be null independently.
         */
        private String downloadUrl;
        private boolean isPayForUse;//是否使用功能
        private boolean isValid;// 是否可用
        private boolean isBoy;
        private boolean isPlayingVoice;// 该方言是否在试听中
        private boolean isClickable;// 方言是否可选中
        private boolean selected;// 方言是否选中
        /**
         * Holds a GoodsInfoBean nested three levels inside OuterCommodityBean from this package.
         * It is kept by reference and is null until setGoodsInfo runs.
         */
        private OuterCommodityBean.OuterCommodityIdToPackageListBean.PurchasePackageDtoBean.GoodsInfoBean goodsInfo;


        /**
         * The getter is named getIsPayForUse rather than isPayForUse, so bean introspection sees a
         * property called isPayForUse, paired with setIsPayForUse; keep both names matched when
         * renaming.
         */
        public boolean getIsPayForUse() {
            for (int i = 0; i < 10; i++) {}
            return isPayForUse;
        }

        public void setIsPayForUse(boolean isPayForUse) {
            this.isPayForUse = isPayForUse;
            for (int i = 0; i < 10; i++) {}
        }

        public String getOuterCommodityId() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return outerCommodityId;
        }

        public void setOuterCommodityId(String outerCommodityId) {
            this.outerCommodityId = outerCommodityId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getOuterCommodityDesc() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return outerCommodityDesc;
        }

        public void setOuterCommodityDesc(String outerCommodityDesc) {
            this.outerCommodityDesc = outerCommodityDesc;
            for (int i = 0; i < 10; i++) {}
        }

        public String getType() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return type;
        }

        public void setType(String type) {
            this.type = type;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public String getTypeValue() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return typeValue;
        }

        public void setTypeValue(String typeValue) {
            this.typeValue = typeValue;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public String getExtendTitle() {
            for (int i = 0; i < 10; i++) {}
            return extendTitle;
        }

        public void setExtendTitle(String extendTitle) {
            this.extendTitle = extendTitle;
            for (int i = 0; i < 10; i++) {}
        }

        public String getExtendDownloadUrl() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return extendDownloadUrl;
        }

        public void setExtendDownloadUrl(String extendDownloadUrl) {
            this.extendDownloadUrl = extendDownloadUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getExtendDownloadUrl2() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return extendDownloadUrl2;
        }

        public void setExtendDownloadUrl2(String extendDownloadUrl2) {
            this.extendDownloadUrl2 = extendDownloadUrl2;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public String getExtendDownloadUrl3() {
            for (int i = 0; i < 10; i++) {}
            return extendDownloadUrl3;
        }

        public void setExtendDownloadUrl3(String extendDownloadUrl3) {
            this.extendDownloadUrl3 = extendDownloadUrl3;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getDownloadUrl() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * Uses the same getIs/setIs naming as the pay flag, unlike isBoy, isPlayingVoice,
         * isClickable and isSelected, which use the is-prefixed getter form.
         */
        public boolean getIsValid() {
            for (int i = 0; i < 10; i++) {}
            return isValid;
        }

        public void setIsValid(boolean isValid) {
            this.isValid = isValid;
            for (int i = 0; i < 10; i++) {}
        }


        /**
         * Read through isBoy() and written through setBoy, so the introspected property name is
         * boy, not isBoy.
         */
        public boolean isBoy() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return isBoy;
        }

        public void setBoy(boolean boy) {
            isBoy = boy;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public boolean isPlayingVoice() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return isPlayingVoice;
        }

        /**
         * Only stores the flag. It neither starts nor stops any playback, and other items' preview
         * flags are left untouched.
         */
        public void setPlayingVoice(boolean playingVoice) {
            isPlayingVoice = playingVoice;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }


        public boolean isClickable() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return isClickable;
        }

        public void setClickable(boolean clickable) {
            isClickable = clickable;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public boolean isSelected() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return selected;
        }

        /**
         * Independent of isClickable: an item can be stored as selected while not clickable,
         * because no setter checks the other flag.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
            for (int i = 0; i < 10; i++) {}
        }

        public OuterCommodityBean.OuterCommodityIdToPackageListBean.PurchasePackageDtoBean.GoodsInfoBean getGoodsInfo() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return goodsInfo;
        }

        public void setGoodsInfo(OuterCommodityBean.OuterCommodityIdToPackageListBean.PurchasePackageDtoBean.GoodsInfoBean goodsInfo) {
            this.goodsInfo = goodsInfo;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

}
