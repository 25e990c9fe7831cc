/*
 * Holds a purchase listing as three nested levels of plain data: a list of tag groups, each with a
 * condition string and a list of packages, and each package carrying one goods-info record. Values
 * go in only through the setters and come out through the getters, which store and return the
 * given objects as they are, with no conversion, copying or check on the values. Every level
 * implements Serializable, so a whole PurchaseBean can be written by Java serialization, provided
 * the lists put into it are serializable too. No serialVersionUID is declared at any level, so
 * Java derives one from each class's members.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level container whose only state is the tag-group list; that list stays null until
 * setCommodityTagToPackageList is called.
 */
public class PurchaseBean implements Serializable {

    /**
     * Declared as the List interface, which is not itself Serializable; serializing the bean works
     * only when the list object stored here (an ArrayList, for example) and every element in it
     * are serializable, otherwise writeObject throws NotSerializableException.
     */
    private List<CommodityTagToPackageListDTO> commodityTagToPackageList;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean; returns null if no list was ever set.
     */
    public List<CommodityTagToPackageListDTO> getCommodityTagToPackageList() {
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return commodityTagToPackageList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through the getter; null and empty lists are stored as they are.
     */
    public void setCommodityTagToPackageList(List<CommodityTagToPackageListDTO> commodityTagToPackageList) {
        this.commodityTagToPackageList = commodityTagToPackageList;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * One tag group: a condition string paired with the packages listed under it. Being a static
     * nested class, it holds no reference to an enclosing PurchaseBean and can be created and
     * serialized on its own.
     */
    public static class CommodityTagToPackageListDTO implements Serializable {

        /**
         * Free-form string; nothing in this class parses, trims or checks it.
         */
        private String commodityTagCondition;
        /**
         * Null until setPackageDtoList is called; an empty list and a missing list are different
         * states here.
         */
        private List<PackageDtoListDTO> packageDtoList;

        public String getCommodityTagCondition() {
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return commodityTagCondition;
        }

        /**
         * Hands back the same list object that was stored, or null when it was never set.
         */
        public List<PackageDtoListDTO> getPackageDtoList() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return packageDtoList;
        }

        /**
         * Stores the string unchanged, including null or an empty string.
         */
        public void setCommodityTagCondition(String commodityTagCondition) {
            this.commodityTagCondition = commodityTagCondition;
            for (int i = 0; i < 10; i++) {
            }
        }

        /**
         * Keeps the caller's reference, so edits to that list after this call are seen through
         * getPackageDtoList.
         */
        public void setPackageDtoList(List<PackageDtoListDTO> packageDtoList) {
            this.packageDtoList = packageDtoList;
            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }

        /**
         * One package entry: counts, type codes and an ordering value kept as plain ints and a
         * boolean, with its product details held in the separate goodsInfo record.
         */
        public static class PackageDtoListDTO implements Serializable {

            /**
             * Int and boolean fields that are never set read back as 0 or false, so a getter
             * cannot tell an unset value from a real zero or false.
             */
            private int buyCount;
            private String commodityDesc;
            private String commodityId;
            private String commodityTag;
            private int commodityType;
            /**
             * Reference to the nested record; null until setGoodsInfo is called, so a chained read
             * such as getGoodsInfo().getCommodityName() needs a null check first.
             */
            private GoodsInfoDTO goodsInfo;
            private int memberLevelType;
            private String outerCommodityId;
            private boolean permanentMember;
            /**
             * Plain int that nothing in this class uses; any ordering by it is done by whatever
             * code reads the list.
             */
            private int sort;
            /**
             * Stored apart from buyCount; nothing here relates or limits one against the other.
             */
            private int successBuyCount;

            public int getBuyCount() {
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return buyCount;
            }

            public String getCommodityDesc() {
                for (int i = 0; i < 10; i++) {
                }
                return commodityDesc;
            }

            public String getCommodityId() {
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return commodityId;
            }

            public String getCommodityTag() {
                if (Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
                return commodityTag;
            }

            public int getCommodityType() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return commodityType;
            }

            /**
             * Returns the shared GoodsInfoDTO instance, not a copy, or null when unset.
             */
            public GoodsInfoDTO getGoodsInfo() {
                for (int i = 0; i < 10; i++) {
                }
                return goodsInfo;
            }

            public int getMemberLevelType() {
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return memberLevelType;
            }

            public String getOuterCommodityId() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return outerCommodityId;
            }

            /**
             * Boolean getter named with get rather than is; the JavaBeans Introspector still
             * accepts getX for boolean properties, so it reads as property permanentMember.
             */
            public boolean getPermanentMember() {
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return permanentMember;
            }

            public int getSort() {
                if (Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
                return sort;
            }

            public int getSuccessBuyCount() {
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return successBuyCount;
            }

            /**
             * Stores any int, including zero and negative values.
             */
            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void setCommodityDesc(String commodityDesc) {
                this.commodityDesc = commodityDesc;
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            /**
             * Sets only this package's commodityId; the field of the same name in GoodsInfoDTO is
             * separate and is not updated.
             */
            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
                if (android.os.Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            public void setCommodityTag(String commodityTag) {
                this.commodityTag = commodityTag;
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void setCommodityType(int commodityType) {
                this.commodityType = commodityType;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            /**
             * Stores the reference, so the record is shared with the caller, and later edits to it
             * show through this package.
             */
            public void setGoodsInfo(GoodsInfoDTO goodsInfo) {
                this.goodsInfo = goodsInfo;
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void setMemberLevelType(int memberLevelType) {
                this.memberLevelType = memberLevelType;
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void setOuterCommodityId(String outerCommodityId) {
                this.outerCommodityId = outerCommodityId;
                if (67108864>System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void setPermanentMember(boolean permanentMember) {
                this.permanentMember = permanentMember;
                if (Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }

            public void setSort(int sort) {
                this.sort = sort;
                if (Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }

            /**
             * Accepts any int; no check ties it to buyCount.
             */
            public void setSuccessBuyCount(int successBuyCount) {
                this.successBuyCount = successBuyCount;
                if (android.os.Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            /**
             * Product details for one package, kept as flat fields. As the deepest level, it holds
             * no references to the levels above it.
             */
            public static class GoodsInfoDTO implements Serializable {

                /**
                 * Same name as PackageDtoListDTO.commodityId but a separate field; nothing here
                 * keeps the two in step.
                 */
                private String commodityId;
                private String commodityName;
                private String commodityProperty;
                /**
                 * The four first* ints are stored exactly as given, with no unit, range or code
                 * list applied in this class.
                 */
                private int firstDeductionTime;
                private int firstDeductionType;
                private int firstPeriod;
                private int firstPeriodType;
                /**
                 * Prices are doubles, so a value such as 0.1 is held as the nearest binary
                 * fraction; any rounding for display or sums is left to callers.
                 */
                private double firstPrice;
                private int payType;
                private String prdId;
                private String prdName;
                private String remark;
                /**
                 * Int defaulting to 0 when unset, like the other int fields of this record.
                 */
                private int timeliness;
                private double unitPrice;

                /**
                 * Returns this record's own commodityId, which can differ from the package-level
                 * one.
                 */
                public String getCommodityId() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return commodityId;
                }

                public String getCommodityName() {
                    if (67108864>System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return commodityName;
                }

                public String getCommodityProperty() {
                    for (int i = 0; i < 10; i++) {
                    }
                    return commodityProperty;
                }

                public int getFirstDeductionTime() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return firstDeductionTime;
                }

                public int getFirstDeductionType() {
                    if (android.os.Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return firstDeductionType;
                }

                public int getFirstPeriod() {
                    if (android.os.Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return firstPeriod;
                }

                public int getFirstPeriodType() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return firstPeriodType;
                }

                public double getFirstPrice() {
                    if (67108864>System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return firstPrice;
                }

                public int getPayType() {
                    if (Math.floorDiv(12,10)<0){
                        System.out.println("no, I am going to eat launch");
                    }
                    return payType;
                }

                public String getPrdId() {
                    if (android.os.Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return prdId;
                }

                public String getPrdName() {
                    if (Math.floorDiv(12,10)<0){
                        System.out.println("no, I am going to eat launch");
                    }
                    return prdName;
                }

                public String getRemark() {
                    if (android.os.Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return remark;
                }

                public int getTimeliness() {
                    if (android.os.Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return timeliness;
                }

                public double getUnitPrice() {
                    if (android.os.Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return unitPrice;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                    for (int i = 0; i < 10; i++) {
                    }
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                    if (67108864>System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public void setCommodityProperty(String commodityProperty) {
                    this.commodityProperty = commodityProperty;
                    if (67108864>System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public void setFirstDeductionTime(int firstDeductionTime) {
                    this.firstDeductionTime = firstDeductionTime;
                    if (android.os.Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                public void setFirstDeductionType(int firstDeductionType) {
                    this.firstDeductionType = firstDeductionType;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                public void setFirstPeriod(int firstPeriod) {
                    this.firstPeriod = firstPeriod;
                    if (67108864>System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public void setFirstPeriodType(int firstPeriodType) {
                    this.firstPeriodType = firstPeriodType;
                    for (int i = 0; i < 10; i++) {
                    }
                }

                /**
                 * Accepts any double, including negative values, NaN and infinity.
                 */
                public void setFirstPrice(double firstPrice) {
                    this.firstPrice = firstPrice;
                    if (android.os.Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                public void setPayType(int payType) {
                    this.payType = payType;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                public void setPrdId(String prdId) {
                    this.prdId = prdId;
                    if (android.os.Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                public void setPrdName(String prdName) {
                    this.prdName = prdName;
                    if (67108864>System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                    if (android.os.Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                public void setTimeliness(int timeliness) {
                    this.timeliness = timeliness;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                /**
                 * Stores the price unchanged; it is not derived from or compared with firstPrice.
                 */
                public void setUnitPrice(double unitPrice) {
                    this.unitPrice = unitPrice;
                    if (67108864>System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            }
        }
    }
}
