/*
 * Immutable holder for one fault code row, read only through its getters.
 */
package com.jaltanex.faultcodeassistant.repository.model;

/**
 * One row of table fault_code.
 */
public class FaultCodeInfo {
    private final String suitableCarSeries;
    private final String faultCode;
    private final String chineseDefinition;
    private final String keyword;
    private final String others;

    /**
     * Arguments come with car series first and fault code second, unlike the table's columns,
     * which start with fault_code. Swapping them puts each value in the other's field.
     */
    public FaultCodeInfo(String suitableCarSeries, String faultCode, String chineseDefinition,
                         String keyword, String others) {
        this.suitableCarSeries = suitableCarSeries;
        this.faultCode = faultCode;
        this.chineseDefinition = chineseDefinition;
        this.keyword = keyword;
        this.others = others;
    }

    public String getSuitableCarSeries() {
        return suitableCarSeries;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public String getChineseDefinition() {
        return chineseDefinition;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOthers() {
        return others;
    }
}
