/*
 * Holds a tree of plain data objects. An outer holder keeps a list of entries. Each entry carries
 * a validity flag, a date string, an id and one purchase package, and each package carries
 * counters, descriptive strings and one goods-info record. Every field is private and is reached
 * through a getter/setter pair that reads or writes it directly, with no validation, copying or
 * cross-field checks. Each accessor also runs an extra test or an empty loop that never changes
 * the value stored or returned. All four classes implement Serializable, so a filled tree can be
 * written and read with Java serialization as one object graph.
 */
package com.obraren.tools.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree, with a single list field. Because no serialVersionUID is declared here or in
 * the nested classes, the JVM derives one from each class's shape, so changing fields alters the
 * serialized form.
 */
public class OuterCommodityBean implements Serializable {

    /**
     * Starts as null until the setter runs; an empty list and a null list are both possible states
     * that callers must tell apart.
     */
    private List<OuterCommodityIdToPackageListBean> outerCommodityIdToPackageList;

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing elements through
     * the result changes what this bean holds.
     */
    public List<OuterCommodityIdToPackageListBean> getOuterCommodityIdToPackageList() {
        List<OuterCommodityIdToPackageListBean> outerCommodityIdToPackageList = this.outerCommodityIdToPackageList;
        // Math.floorDiv(12, 10) rounds 1.2 toward negative infinity and gives 1, which is not
        // below 0, so the print is skipped and the method just returns the field read above.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return outerCommodityIdToPackageList;
    }

    /**
     * Stores the caller's reference as given, null included; later edits the caller makes to that
     * list are seen by every later getter call.
     */
    public void setOuterCommodityIdToPackageList(List<OuterCommodityIdToPackageListBean> outerCommodityIdToPackageList) {
        this.outerCommodityIdToPackageList = outerCommodityIdToPackageList;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * One list element: it pairs an external commodity id with a purchase package and a validity
     * flag plus date. It is static, so it holds no link to an outer bean and can be built or
     * serialized alone.
     */
    public static class OuterCommodityIdToPackageListBean implements Serializable {

        /**
         * Null until set; callers reading nested package data must handle a missing package.
         */
        private PurchasePackageDtoBean purchasePackageDto;
        /**
         * Kept as a raw string with no parsing or format check, and nothing ties it to isValid, so
         * a bean may say valid with any date or none.
         */
        private String validDate;
        /**
         * Defaults to false; its accessors are isValid and setValid rather than names built from
         * the full field name.
         */
        private boolean isValid;
        /**
         * Separate from the outerCommodityId inside the purchase package; no code here keeps the
         * two equal.
         */
        private String outerCommodityId;

        public PurchasePackageDtoBean getPurchasePackageDto() {
            // The field is read into a local before the test, so the returned value is the one
            // seen at entry regardless of the branch.
            PurchasePackageDtoBean purchasePackageDto = this.purchasePackageDto;
            // currentTimeMillis counts milliseconds since 1970, while SDK_INT is the device API
            // level, a small integer. The test holds only if the clock reads a few milliseconds
            // past the epoch; otherwise nothing prints.
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return purchasePackageDto;
        }

        public void setPurchasePackageDto(PurchasePackageDtoBean purchasePackageDto) {
            // The store happens first, so the test that follows cannot undo or alter the assigned
            // value.
            this.purchasePackageDto = purchasePackageDto;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public String getValidDate() {
            String validDate = this.validDate;
            // && short-circuits, so the clock is read only when Build.BRAND equals "noah"; both
            // parts must hold for the print.
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public boolean isValid() {
            boolean isValid = this.isValid;
            // 0x4000000 is 67,108,864 milliseconds, about 18.6 hours, so the print happens only
            // while the device clock is set within the first day after the epoch.
            if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return isValid;
        }

        public void setValid(boolean valid) {
            // The parameter is named valid, so the bare name isValid refers to the field and needs
            // no this prefix.
            isValid = valid;
            if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getOuterCommodityId() {
            String outerCommodityId = this.outerCommodityId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return outerCommodityId;
        }

        public void setOuterCommodityId(String outerCommodityId) {
            this.outerCommodityId = outerCommodityId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * Static nested package record reached through an entry's purchasePackageDto. Its int and
         * boolean fields start at 0 and false, and its object fields start at null.
         */
        public static class PurchasePackageDtoBean implements Serializable {

            /**
             * No range is enforced: negative or zero counts are stored as given.
             */
            private int buyCount;
            private String commodityDesc;
            private String commodityId;
            private String commodityTag;
            private int commodityType;
            /**
             * Links the package to its goods record. Null until set, and shared by reference with
             * whoever set it.
             */
            private GoodsInfoBean goodsInfo;
            private int memberLevelType;
            private String outerCommodityId;
            /**
             * Defaults to false, and the setter accepts either value with no tie to
             * memberLevelType.
             */
            private boolean permanentMember;
            /**
             * A plain stored int; the bean itself does no ordering, so any sorting by this value
             * happens in code that reads it.
             */
            private int sort;
            /**
             * Independent of buyCount; nothing checks that the success count stays at or below the
             * buy count.
             */
            private int successBuyCount;

            public int getBuyCount() {
                int buyCount = this.buyCount;
                // The loop counts i from 0 to 9 with an empty body; it runs ten times and leaves
                // buyCount, already read, untouched.
                for (int i = 0; i < 10; i++) {
                }
                return buyCount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
                for (int i = 0; i < 10; i++) {
                }
            }

            public String getCommodityDesc() {
                String commodityDesc = this.commodityDesc;
                // As above, floorDiv(12, 10) is 1, so this branch cannot run and the description
                // is returned unchanged.
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return commodityDesc;
            }

            public void setCommodityDesc(String commodityDesc) {
                this.commodityDesc = commodityDesc;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            public String getCommodityId() {
                String commodityId = this.commodityId;
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            public String getCommodityTag() {
                String commodityTag = this.commodityTag;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return commodityTag;
            }

            public void setCommodityTag(String commodityTag) {
                this.commodityTag = commodityTag;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            public int getCommodityType() {
                int commodityType = this.commodityType;
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return commodityType;
            }

            public void setCommodityType(int commodityType) {
                this.commodityType = commodityType;
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public GoodsInfoBean getGoodsInfo() {
                GoodsInfoBean goodsInfo = this.goodsInfo;
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return goodsInfo;
            }

            /**
             * Stores the reference, so the same GoodsInfoBean may be shared by several packages,
             * and a change through one is visible through all.
             */
            public void setGoodsInfo(GoodsInfoBean goodsInfo) {
                this.goodsInfo = goodsInfo;
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public int getMemberLevelType() {
                int memberLevelType = this.memberLevelType;
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return memberLevelType;
            }

            public void setMemberLevelType(int memberLevelType) {
                this.memberLevelType = memberLevelType;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            /**
             * Returns this package's own copy of the external id, which may differ from the value
             * held by the enclosing entry.
             */
            public String getOuterCommodityId() {
                String outerCommodityId = this.outerCommodityId;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return outerCommodityId;
            }

            public void setOuterCommodityId(String outerCommodityId) {
                this.outerCommodityId = outerCommodityId;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            public boolean isPermanentMember() {
                boolean permanentMember = this.permanentMember;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return permanentMember;
            }

            public void setPermanentMember(boolean permanentMember) {
                this.permanentMember = permanentMember;
                // The ten empty iterations run after the store and have no effect on
                // permanentMember.
                for (int i = 0; i < 10; i++) {
                }
            }

            public int getSort() {
                int sort = this.sort;
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public int getSuccessBuyCount() {
                int successBuyCount = this.successBuyCount;
                for (int i = 0; i < 10; i++) {
                }
                return successBuyCount;
            }

            public void setSuccessBuyCount(int successBuyCount) {
                this.successBuyCount = successBuyCount;
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            /**
             * Innermost record with product naming, pricing and first-period billing details. Like
             * the others it only stores values; it computes no prices or periods.
             */
            public static class GoodsInfoBean implements Serializable {

                /**
                 * Independent of the package-level commodityId; nothing keeps the two in step.
                 */
                private String commodityId;
                private String commodityName;
                private String commodityProperty;
                private int firstDeductionTime;
                private int firstDeductionType;
                private int firstPeriod;
                private int firstPeriodType;
                /**
                 * firstPrice is an int while unitPrice is a double, so arithmetic mixing them
                 * promotes to double, and an int result needs an explicit cast that drops the
                 * fraction.
                 */
                private int firstPrice;
                private int payType;
                private String prdId;
                private String prdName;
                private String remark;
                private int timeliness;
                /**
                 * Any double is accepted, including negative, NaN or infinite values, since the
                 * setter stores it unchecked.
                 */
                private double unitPrice;

                public String getCommodityId() {
                    String commodityId = this.commodityId;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public String getCommodityName() {
                    String commodityName = this.commodityName;
                    // The print needs a "noah" brand and a clock reading below the API level, so
                    // on a normal clock the name is returned without output.
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public String getCommodityProperty() {
                    String commodityProperty = this.commodityProperty;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return commodityProperty;
                }

                public void setCommodityProperty(String commodityProperty) {
                    this.commodityProperty = commodityProperty;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public int getFirstDeductionTime() {
                    int firstDeductionTime = this.firstDeductionTime;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return firstDeductionTime;
                }

                public void setFirstDeductionTime(int firstDeductionTime) {
                    this.firstDeductionTime = firstDeductionTime;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public int getFirstDeductionType() {
                    int firstDeductionType = this.firstDeductionType;
                    // floorDiv(12, 10) evaluates to 1, so the comparison with 0 is false and the
                    // stored type is returned as read.
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return firstDeductionType;
                }

                public void setFirstDeductionType(int firstDeductionType) {
                    this.firstDeductionType = firstDeductionType;
                    // The write to firstDeductionType is already done before this test, so its
                    // result cannot affect the stored type.
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                public int getFirstPeriod() {
                    int firstPeriod = this.firstPeriod;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return firstPeriod;
                }

                public void setFirstPeriod(int firstPeriod) {
                    this.firstPeriod = firstPeriod;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public int getFirstPeriodType() {
                    int firstPeriodType = this.firstPeriodType;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return firstPeriodType;
                }

                public void setFirstPeriodType(int firstPeriodType) {
                    this.firstPeriodType = firstPeriodType;
                    // Ten empty iterations after the store; firstPeriodType keeps the value just
                    // assigned.
                    for (int i = 0; i < 10; i++) {
                    }
                }

                public int getFirstPrice() {
                    int firstPrice = this.firstPrice;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return firstPrice;
                }

                public void setFirstPrice(int firstPrice) {
                    this.firstPrice = firstPrice;
                    for (int i = 0; i < 10; i++) {
                    }
                }

                public int getPayType() {
                    int payType = this.payType;
                    // The loop runs ten times with nothing inside, and payType was read before it,
                    // so the result is unchanged.
                    for (int i = 0; i < 10; i++) {
                    }
                    return payType;
                }

                public void setPayType(int payType) {
                    this.payType = payType;
                    for (int i = 0; i < 10; i++) {
                    }
                }

                public String getPrdId() {
                    String prdId = this.prdId;
                    // Prints only while the clock is below 67,108,864 milliseconds after the
                    // epoch; prdId is returned either way.
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return prdId;
                }

                public void setPrdId(String prdId) {
                    this.prdId = prdId;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public String getPrdName() {
                    String prdName = this.prdName;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return prdName;
                }

                public void setPrdName(String prdName) {
                    this.prdName = prdName;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public String getRemark() {
                    String remark = this.remark;
                    // Ten empty iterations; remark, read beforehand, is returned as is, null
                    // included.
                    for (int i = 0; i < 10; i++) {
                    }
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                    for (int i = 0; i < 10; i++) {
                    }
                }

                public int getTimeliness() {
                    int timeliness = this.timeliness;
                    // Same clock test as the other accessors: timeliness is returned whether or
                    // not the line prints.
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return timeliness;
                }

                public void setTimeliness(int timeliness) {
                    this.timeliness = timeliness;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public double getUnitPrice() {
                    double unitPrice = this.unitPrice;
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return unitPrice;
                }

                public void setUnitPrice(double unitPrice) {
                    this.unitPrice = unitPrice;
                    // The loop does nothing after the store, so unitPrice holds exactly the double
                    // passed in.
                    for (int i = 0; i < 10; i++) {
                    }
                }

            }
        }
    }
}
