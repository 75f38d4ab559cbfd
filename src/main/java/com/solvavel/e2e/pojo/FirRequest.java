/*
 * Holds one lead's scoring input as plain mutable text: a LeadId, twelve paired Score and Value
 * fields covering the same attributes, and a ValueCustomerType with no Score partner. Callers fill
 * it through the setters and read it back through the getters. Nothing validates, converts or
 * links a Score to its Value, so any mix of nulls and strings is accepted. toString renders every
 * field into one line of text.
 */
package com.solvavel.e2e.pojo;

/**
 * Has only the implicit no-argument constructor, so every field starts as null until its setter
 * runs. Equality is inherited from Object and compares identity, not field contents.
 */
public class FirRequest {

    /**
     * The field is capitalised, so under JavaBeans naming the property derived from getLeadId is
     * leadId, which differs from the field name in case.
     */
    private String LeadId;
    /**
     * Each Score is stored as a String even when it holds a number, so a caller comparing or
     * summing scores must parse them itself; for example "7" and "07" are different values here.
     */
    private String ScoreAnyLoanRunning;
    private String ScoreBorrowerAge;
    private String ScoreDependent;
    private String ScoreEarningFamilyMember;
    private String ScoreExperienceinbusiness;
    private String ScoreFamilyMemberCount;
    private String ScoreIncomeType;
    private String ScoreIncomeotherthanbusiness;
    private String ScoreMonthlyFamilyIncome;
    private String ScorePlaceofBusiness;
    private String ScorePropertyUsage;
    private String ScoreSeasonalbusiness;
    /**
     * Value fields mirror the Score names above one for one, except ValueCustomerType. Nothing
     * ties a Value to its Score, so either one can be set or left null independently.
     */
    private String ValueAnyLoanRunning;
    private String ValueBorrowerAge;
    private String ValueCustomerType;
    private String ValueDependent;
    private String ValueEarningFamilyMember;
    private String ValueExperienceinbusiness;
    private String ValueFamilyMemberCount;
    private String ValueIncomeType;
    private String ValueIncomeotherthanbusiness;
    private String ValueMonthlyFamilyIncome;
    private String ValuePlaceofBusiness;
    private String ValuePropertyUsage;
    private String ValueSeasonalbusiness;

    /**
     * Accessors are declared in an order unrelated to the fields. Each getter returns the stored
     * reference as it is, null included.
     */
    public String getScoreMonthlyFamilyIncome() {
        return ScoreMonthlyFamilyIncome;
    }

    public void setScoreMonthlyFamilyIncome(String scoreMonthlyFamilyIncome) {
        // Assigns without this. because the parameter's lower-case first letter keeps it distinct
        // from the capitalised field. Renaming the parameter to match the field would turn the
        // line into a self-assignment that leaves the field unchanged, and every other setter here
        // relies on the same distinction.
        ScoreMonthlyFamilyIncome = scoreMonthlyFamilyIncome;
    }

    public String getScoreSeasonalbusiness() {
        return ScoreSeasonalbusiness;
    }

    public void setScoreSeasonalbusiness(String scoreSeasonalbusiness) {
        ScoreSeasonalbusiness = scoreSeasonalbusiness;
    }

    public String getScorePropertyUsage() {
        return ScorePropertyUsage;
    }

    public void setScorePropertyUsage(String scorePropertyUsage) {
        ScorePropertyUsage = scorePropertyUsage;
    }

    public String getScoreBorrowerAge() {
        return ScoreBorrowerAge;
    }

    public void setScoreBorrowerAge(String scoreBorrowerAge) {
        ScoreBorrowerAge = scoreBorrowerAge;
    }

    public String getScoreIncomeotherthanbusiness() {
        return ScoreIncomeotherthanbusiness;
    }

    public void setScoreIncomeotherthanbusiness(String scoreIncomeotherthanbusiness) {
        ScoreIncomeotherthanbusiness = scoreIncomeotherthanbusiness;
    }

    public String getScorePlaceofBusiness() {
        return ScorePlaceofBusiness;
    }

    public void setScorePlaceofBusiness(String scorePlaceofBusiness) {
        ScorePlaceofBusiness = scorePlaceofBusiness;
    }

    public String getScoreAnyLoanRunning() {
        return ScoreAnyLoanRunning;
    }

    public void setScoreAnyLoanRunning(String scoreAnyLoanRunning) {
        ScoreAnyLoanRunning = scoreAnyLoanRunning;
    }

    public String getScoreDependent() {
        return ScoreDependent;
    }

    public void setScoreDependent(String scoreDependent) {
        ScoreDependent = scoreDependent;
    }

    public String getScoreFamilyMemberCount() {
        return ScoreFamilyMemberCount;
    }

    public void setScoreFamilyMemberCount(String scoreFamilyMemberCount) {
        ScoreFamilyMemberCount = scoreFamilyMemberCount;
    }

    public String getScoreEarningFamilyMember() {
        return ScoreEarningFamilyMember;
    }

    public void setScoreEarningFamilyMember(String scoreEarningFamilyMember) {
        ScoreEarningFamilyMember = scoreEarningFamilyMember;
    }

    public String getScoreExperienceinbusiness() {
        return ScoreExperienceinbusiness;
    }

    public void setScoreExperienceinbusiness(String scoreExperienceinbusiness) {
        ScoreExperienceinbusiness = scoreExperienceinbusiness;
    }

    public String getScoreIncomeType() {
        return ScoreIncomeType;
    }

    public void setScoreIncomeType(String scoreIncomeType) {
        ScoreIncomeType = scoreIncomeType;
    }
    /**
     * Value accessors follow the same plain get/set pattern as the Score ones, with no conversion
     * between the stored text and any numeric meaning.
     */
    public String getValueFamilyMemberCount() {
        return ValueFamilyMemberCount;
    }

    public void setValueFamilyMemberCount(String valueFamilyMemberCount) {
        ValueFamilyMemberCount = valueFamilyMemberCount;
    }

    public String getValueBorrowerAge() {
        return ValueBorrowerAge;
    }

    public void setValueBorrowerAge(String valueBorrowerAge) {
        ValueBorrowerAge = valueBorrowerAge;
    }

    public String getValueEarningFamilyMember() {
        return ValueEarningFamilyMember;
    }

    public void setValueEarningFamilyMember(String valueEarningFamilyMember) {
        ValueEarningFamilyMember = valueEarningFamilyMember;
    }

    public String getValueDependent() {
        return ValueDependent;
    }

    public void setValueDependent(String valueDependent) {
        ValueDependent = valueDependent;
    }

    public String getValueIncomeType() {
        return ValueIncomeType;
    }

    public void setValueIncomeType(String valueIncomeType) {
        ValueIncomeType = valueIncomeType;
    }

    public String getValueMonthlyFamilyIncome() {
        return ValueMonthlyFamilyIncome;
    }

    public void setValueMonthlyFamilyIncome(String valueMonthlyFamilyIncome) {
        ValueMonthlyFamilyIncome = valueMonthlyFamilyIncome;
    }

    public String getValueAnyLoanRunning() {
        return ValueAnyLoanRunning;
    }

    public void setValueAnyLoanRunning(String valueAnyLoanRunning) {
        ValueAnyLoanRunning = valueAnyLoanRunning;
    }

    public String getValuePlaceofBusiness() {
        return ValuePlaceofBusiness;
    }

    public void setValuePlaceofBusiness(String valuePlaceofBusiness) {
        ValuePlaceofBusiness = valuePlaceofBusiness;
    }

    public String getValueExperienceinbusiness() {
        return ValueExperienceinbusiness;
    }

    public void setValueExperienceinbusiness(String valueExperienceinbusiness) {
        ValueExperienceinbusiness = valueExperienceinbusiness;
    }

    public String getValueSeasonalbusiness() {
        return ValueSeasonalbusiness;
    }

    public void setValueSeasonalbusiness(String valueSeasonalbusiness) {
        ValueSeasonalbusiness = valueSeasonalbusiness;
    }

    public String getValueIncomeotherthanbusiness() {
        return ValueIncomeotherthanbusiness;
    }

    public void setValueIncomeotherthanbusiness(String valueIncomeotherthanbusiness) {
        ValueIncomeotherthanbusiness = valueIncomeotherthanbusiness;
    }

    public String getValuePropertyUsage() {
        return ValuePropertyUsage;
    }

    public void setValuePropertyUsage(String valuePropertyUsage) {
        ValuePropertyUsage = valuePropertyUsage;
    }

    /**
     * The LeadId accessors sit among the Value ones. The setter overwrites any earlier id with no
     * check for null or empty input.
     */
    public String getLeadId() {
        return LeadId;
    }

    public void setLeadId(String leadId) {
        LeadId = leadId;
    }

    /**
     * ValueCustomerType is the only Value field without a matching Score field or accessor pair.
     */
    public String getValueCustomerType() {
        return ValueCustomerType;
    }

    public void setValueCustomerType(String valueCustomerType) {
        ValueCustomerType = valueCustomerType;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so an unset field prints the word null inside its
        // quotes. With only LeadId set to L1, the output contains LeadId='L1' and
        // ScoreFamilyMemberCount='null'. All Score fields come first, then the Value fields, then
        // LeadId and ValueCustomerType, an order that matches neither the field declarations nor
        // the accessors.
        return "FirRequest{" +
                "ScoreFamilyMemberCount='" + ScoreFamilyMemberCount + '\'' +
                ", ScoreBorrowerAge='" + ScoreBorrowerAge + '\'' +
                ", ScoreEarningFamilyMember='" + ScoreEarningFamilyMember + '\'' +
                ", ScoreDependent='" + ScoreDependent + '\'' +
                ", ScoreIncomeType='" + ScoreIncomeType + '\'' +
                ", ScoreMonthlyFamilyIncome='" + ScoreMonthlyFamilyIncome + '\'' +
                ", ScoreAnyLoanRunning='" + ScoreAnyLoanRunning + '\'' +
                ", ScorePlaceofBusiness='" + ScorePlaceofBusiness + '\'' +
                ", ScoreExperienceinbusiness='" + ScoreExperienceinbusiness + '\'' +
                ", ScoreSeasonalbusiness='" + ScoreSeasonalbusiness + '\'' +
                ", ScoreIncomeotherthanbusiness='" + ScoreIncomeotherthanbusiness + '\'' +
                ", ScorePropertyUsage='" + ScorePropertyUsage + '\'' +
                ", ValueFamilyMemberCount='" + ValueFamilyMemberCount + '\'' +
                ", ValueBorrowerAge='" + ValueBorrowerAge + '\'' +
                ", ValueEarningFamilyMember='" + ValueEarningFamilyMember + '\'' +
                ", ValueDependent='" + ValueDependent + '\'' +
                ", ValueIncomeType='" + ValueIncomeType + '\'' +
                ", ValueMonthlyFamilyIncome='" + ValueMonthlyFamilyIncome + '\'' +
                ", ValueAnyLoanRunning='" + ValueAnyLoanRunning + '\'' +
                ", ValuePlaceofBusiness='" + ValuePlaceofBusiness + '\'' +
                ", ValueExperienceinbusiness='" + ValueExperienceinbusiness + '\'' +
                ", ValueSeasonalbusiness='" + ValueSeasonalbusiness + '\'' +
                ", ValueIncomeotherthanbusiness='" + ValueIncomeotherthanbusiness + '\'' +
                ", ValuePropertyUsage='" + ValuePropertyUsage + '\'' +
                ", LeadId='" + LeadId + '\'' +
                ", ValueCustomerType='" + ValueCustomerType + '\'' +
                '}';
    }
}
