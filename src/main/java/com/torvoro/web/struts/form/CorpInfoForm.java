package com.torvoro.web.struts.form;

import java.sql.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Struts form bean carrying one corporation's fields. Request parameters reach it through the
 * JavaBeans property names that come from the accessors, not from the field names.
 */
public class CorpInfoForm extends ActionForm {

    /**
     * Returning null reports no errors, so Struts always goes on to the action. Any checks on
     * these values must be done there.
     */
    public ActionErrors validate(ActionMapping actionMapping,HttpServletRequest httpservletrequest)
    {
        return null;
    }

    /**
     * Nothing is cleared here. When a form instance is reused, any property missing from the next
     * request keeps its earlier value.
     */
    public void reset(ActionMapping actionmapping, HttpServletRequest httpservletrequest){}

    /**
     * @return Returns the account.
     */
    public String getAccount()
    {
        return account;
    }

    /**
     * @param account The account to set.
     */
    public void setAccount(String account)
    {
        this.account = account;
    }

    /**
     * @return Returns the chkDate.
     */
    public Date getChkDate()
    {
        return chkDate;
    }

    /**
     * @param chkDate The chkDate to set.
     */
    public void setChkDate(Date chkDate)
    {
        this.chkDate = chkDate;
    }

    /**
     * @return Returns the chkOptrId.
     */
    public int getChkOptrId()
    {
        return chkOptrId;
    }

    /**
     * @param chkOptrId The chkOptrId to set.
     */
    public void setChkOptrId(int chkOptrId)
    {
        this.chkOptrId = chkOptrId;
    }

    /**
     * @return Returns the contactor.
     */
    public String getContactor()
    {
        return contactor;
    }

    /**
     * @param contactor The contactor to set.
     */
    public void setContactor(String contactor)
    {
        this.contactor = contactor;
    }

    /**
     * @return Returns the corpAddr.
     */
    public String getCorpAddr()
    {
        return corpAddr;
    }

    /**
     * @param corpAddr The corpAddr to set.
     */
    public void setCorpAddr(String corpAddr)
    {
        this.corpAddr = corpAddr;
    }

    /**
     * @return Returns the corpCode.
     */
    public String getCorpCode()
    {
        return corpCode;
    }

    /**
     * @param corpCode The corpCode to set.
     */
    public void setCorpCode(String corpCode)
    {
        this.corpCode = corpCode;
    }

    /**
     * @return Returns the corpGovNo.
     */
    public String getCorpGovNo()
    {
        return corpGovNo;
    }

    /**
     * @param corpGovNo The corpGovNo to set.
     */
    public void setCorpGovNo(String corpGovNo)
    {
        this.corpGovNo = corpGovNo;
    }

    /**
     * @return Returns the corpId.
     */
    public int getCorpId()
    {
        return corpId;
    }

    /**
     * @param corpId The corpId to set.
     */
    public void setCorpId(int corpId)
    {
        this.corpId = corpId;
    }

    /**
     * @return Returns the corpName.
     */
    public String getCorpName()
    {
        return corpName;
    }

    /**
     * @param corpName The corpName to set.
     */
    public void setCorpName(String corpName)
    {
        this.corpName = corpName;
    }

    /**
     * @return Returns the corpTypeId.
     */
    public int getCorpTypeId()
    {
        return corpTypeId;
    }

    /**
     * @param corpTypeId The corpTypeId to set.
     */
    public void setCorpTypeId(int corpTypeId)
    {
        this.corpTypeId = corpTypeId;
    }

    /**
     * @return Returns the corpTypeName.
     */
    public String getCorpTypeName()
    {
        return corpTypeName;
    }

    /**
     * @param corpTypeName The corpTypeName to set.
     */
    public void setCorpTypeName(String corpTypeName)
    {
        this.corpTypeName = corpTypeName;
    }

    /**
     * @return Returns the corpURL.
     */
    public String getCorpURL()
    {
        // The accessor pair makes the bean property "corpURL". The JavaBeans rules keep the
        // capitals after the first letter, so a form field named "corpUrl" would not bind.
        return corpURL;
    }

    /**
     * @param corpURL The corpURL to set.
     */
    public void setCorpURL(String corpURL)
    {
        this.corpURL = corpURL;
    }

    /**
     * @return Returns the email.
     */
    public String getEmail()
    {
        return email;
    }

    /**
     * @param email The email to set.
     */
    public void setEmail(String email)
    {
        this.email = email;
    }

    /**
     * @return Returns the faxCode.
     */
    public String getFaxCode()
    {
        return faxCode;
    }

    /**
     * @param faxCode The faxCode to set.
     */
    public void setFaxCode(String faxCode)
    {
        this.faxCode = faxCode;
    }

    /**
     * @return Returns the juriPerson.
     */
    public String getJuriPerson()
    {
        return juriPerson;
    }

    /**
     * @param juriPerson The juriPerson to set.
     */
    public void setJuriPerson(String juriPerson)
    {
        this.juriPerson = juriPerson;
    }

    /**
     * @return Returns the modifyDate.
     */
    public Date getModifyDate()
    {
        return modifyDate;
    }

    /**
     * @param modifyDate The modifyDate to set.
     */
    public void setModifyDate(Date modifyDate)
    {
        this.modifyDate = modifyDate;
    }

    /**
     * @return Returns the modOptrId.
     */
    public int getModOptrId()
    {
        return modOptrId;
    }

    /**
     * @param modOptrId The modOptrId to set.
     */
    public void setModOptrId(int modOptrId)
    {
        this.modOptrId = modOptrId;
    }

    /**
     * @return Returns the mphoneCode.
     */
    public String getMphoneCode()
    {
        return mphoneCode;
    }

    /**
     * @param mphoneCode The mphoneCode to set.
     */
    public void setMphoneCode(String mphoneCode)
    {
        this.mphoneCode = mphoneCode;
    }

    /**
     * @return Returns the openBank.
     */
    public String getOpenBank()
    {
        return openBank;
    }

    /**
     * @param openBank The openBank to set.
     */
    public void setOpenBank(String openBank)
    {
        this.openBank = openBank;
    }

    /**
     * @return Returns the phoneCode.
     */
    public String getPhoneCode()
    {
        return phoneCode;
    }

    /**
     * @param phoneCode The phoneCode to set.
     */
    public void setPhoneCode(String phoneCode)
    {
        this.phoneCode = phoneCode;
    }

    /**
     * @return Returns the regDate.
     */
    public Date getRegDate()
    {
        return regDate;
    }

    /**
     * @param regDate The regDate to set.
     */
    public void setRegDate(Date regDate)
    {
        this.regDate = regDate;
    }

    /**
     * @return Returns the regOptrId.
     */
    public int getRegOptrId()
    {
        return regOptrId;
    }

    /**
     * @param regOptrId The regOptrId to set.
     */
    public void setRegOptrId(int regOptrId)
    {
        this.regOptrId = regOptrId;
    }

    /**
     * @return Returns the taxNo.
     */
    public String getTaxNo()
    {
        return taxNo;
    }

    /**
     * @param taxNo The taxNo to set.
     */
    public void setTaxNo(String taxNo)
    {
        this.taxNo = taxNo;
    }

    /**
     * @return Returns the useStatus.
     */
    public int getUseStatus()
    {
        return useStatus;
    }

    /**
     * @param useStatus The useStatus to set.
     */
    public void setUseStatus(int useStatus)
    {
        this.useStatus = useStatus;
    }

    /**
     * @return Returns the corpRegFund.
     */
    public float getCorpRegFund()
    {
        // A float keeps about seven significant digits. For example, a fund of 12345678.9 comes
        // back as 12345679.0, and larger amounts lose whole units.
        return corpRegFund;
    }

    /**
     * @param corpRegFund The corpRegFund to set.
     */
    public void setCorpRegFund(float corpRegFund)
    {
        this.corpRegFund = corpRegFund;
    }

    /**
     * @return Returns the provCorpId.
     */
    public int getProvCorpId()
    {
        return provCorpId;
    }

    /**
     * @param provCorpId The provCorpId to set.
     */
    public void setProvCorpId(int provCorpId)
    {
        this.provCorpId = provCorpId;
    }

    /**
     * @return Returns the sellCorpId.
     */
    public int getSellCorpId()
    {
        return sellCorpId;
    }

    /**
     * @param sellCorpId The sellCorpId to set.
     */
    public void setSellCorpId(int sellCorpId)
    {
        this.sellCorpId = sellCorpId;
    }

    /**
     * @return Returns the eTEventId.
     */
    public int getETEventId()
    {
        // Because "ET" is two capitals, the JavaBeans property name is "ETEventId", not
        // "eTEventId". Pages and request parameters must use that spelling.
        return eTEventId;
    }

    /**
     * @param eventId The eTEventId to set.
     */
    public void setETEventId(int eventId)
    {
        // The parameter is named eventId, so the field is assigned without "this".
        eTEventId = eventId;
    }

    /**
     * @return Returns the eTEventName.
     */
    public String getETEventName()
    {
        // The bean property is "ETEventName", for the same reason as ETEventId.
        return eTEventName;
    }

    /**
     * @param eventName The eTEventName to set.
     */
    public void setETEventName(String eventName)
    {
        eTEventName = eventName;
    }

    /**
     * @return Returns the firOpenDate.
     */
    public Date getFirOpenDate()
    {
        return firOpenDate;
    }

    /**
     * @param firOpenDate The firOpenDate to set.
     */
    public void setFirOpenDate(Date firOpenDate)
    {
        this.firOpenDate = firOpenDate;
    }

    /**
     * @return Returns the wakeMark.
     */
    public int getWakeMark()
    {
        return wakeMark;
    }

    /**
     * @param wakeMark The wakeMark to set.
     */
    public void setWakeMark(int wakeMark)
    {
        this.wakeMark = wakeMark;
    }

    /**
     * @return Returns the optrId.
     */
    public int getOptrId()
    {
        return optrId;
    }

    /**
     * @param optrId The optrId to set.
     */
    public void setOptrId(int optrId)
    {
        this.optrId = optrId;
    }

    /**
     * @return Returns the provCode.
     */
    public String getProvCode()
    {
        return provCode;
    }

    /**
     * @param provCode The provCode to set.
     */
    public void setProvCode(String provCode)
    {
        this.provCode = provCode;
    }

    /**
     * @return Returns the provAddr.
     */
    public String getProvAddr()
    {
        return provAddr;
    }

    /**
     * @param provAddr The provAddr to set.
     */
    public void setProvAddr(String provAddr)
    {
        this.provAddr = provAddr;
    }

    /**
     * @return Returns the provCorpName.
     */
    public String getProvCorpName()
    {
        return provCorpName;
    }

    /**
     * @param provCorpName The provCorpName to set.
     */
    public void setProvCorpName(String provCorpName)
    {
        this.provCorpName = provCorpName;
    }

    /**
     * @return Returns the provId.
     */
    public int getProvId()
    {
        return provId;
    }

    /**
     * @param provId The provId to set.
     */
    public void setProvId(int provId)
    {
        this.provId = provId;
    }

    /**
     * @return Returns the provName.
     */
    public String getProvName()
    {
        return provName;
    }

    /**
     * @param provName The provName to set.
     */
    public void setProvName(String provName)
    {
        this.provName = provName;
    }

    /**
     * @return Returns the eTModifyDate.
     */
    public Date getETModifyDate()
    {
        // The bean property is "ETModifyDate". The field eTModifyDate is reached only through this
        // accessor pair.
        return eTModifyDate;
    }

    /**
     * @param modifyDate The eTModifyDate to set.
     */
    public void setETModifyDate(Date modifyDate)
    {
        eTModifyDate = modifyDate;
    }

    /**
     * @return Returns the eTModOptrId.
     */
    public int getETModOptrId()
    {
        return eTModOptrId;
    }

    /**
     * @param modOptrId The eTModOptrId to set.
     */
    public void setETModOptrId(int modOptrId)
    {
        // This writes the eTModOptrId field, not modOptrId, even though the parameter shares that
        // field's name.
        eTModOptrId = modOptrId;
    }

    /**
     * @return Returns the settleManAddr.
     */
    public String getSettleManAddr()
    {
        return settleManAddr;
    }

    /**
     * @param settleManAddr The settleManAddr to set.
     */
    public void setSettleManAddr(String settleManAddr)
    {
        this.settleManAddr = settleManAddr;
    }

    /**
     * @return Returns the settleManCode.
     */
    public String getSettleManCode()
    {
        return settleManCode;
    }

    /**
     * @param settleManCode The settleManCode to set.
     */
    public void setSettleManCode(String settleManCode)
    {
        this.settleManCode = settleManCode;
    }

    /**
     * @return Returns the settleManId.
     */
    public int getSettleManId()
    {
        return settleManId;
    }

    /**
     * @param settleManId The settleManId to set.
     */
    public void setSettleManId(int settleManId)
    {
        this.settleManId = settleManId;
    }

    /**
     * @return Returns the settleManName.
     */
    public String getSettleManName()
    {
        return settleManName;
    }

    /**
     * @param settleManName The settleManName to set.
     */
    public void setSettleManName(String settleManName)
    {
        this.settleManName = settleManName;
    }

    /**
     * @return Returns the settType.
     */
    public int getSettType()
    {
        // The field starts with a capital, but the accessors define the bean property as
        // "settType".
        return SettType;
    }

    /**
     * @param settType The settType to set.
     */
    public void setSettType(int settType)
    {
        SettType = settType;
    }

    /**
     * @return Returns the settTypeName.
     */
    public String getSettTypeName()
    {
        // The bean property is "settTypeName"; the capitalised field name plays no part in
        // binding.
        return SettTypeName;
    }

    /**
     * @param settTypeName The settTypeName to set.
     */
    public void setSettTypeName(String settTypeName)
    {
        SettTypeName = settTypeName;
    }

    /**
     * @return Returns the corpDeptId.
     */
    public int getCorpDeptId()
    {
        return corpDeptId;
    }

    /**
     * @param corpDeptId The corpDeptId to set.
     */
    public void setCorpDeptId(int corpDeptId)
    {
        this.corpDeptId = corpDeptId;
    }

    /**
     * @return Returns the corpDeptName.
     */
    public String getCorpDeptName()
    {
        return corpDeptName;
    }

    /**
     * @param corpDeptName The corpDeptName to set.
     */
    public void setCorpDeptName(String corpDeptName)
    {
        this.corpDeptName = corpDeptName;
    }

    /**
     * @return Returns the corpDeptNo.
     */
    public String getCorpDeptNo()
    {
        return corpDeptNo;
    }

    /**
     * @param corpDeptNo The corpDeptNo to set.
     */
    public void setCorpDeptNo(String corpDeptNo)
    {
        this.corpDeptNo = corpDeptNo;
    }

    /**
     * @return Returns the deptTypeId.
     */
    public int getDeptTypeId()
    {
        return deptTypeId;
    }

    /**
     * @param deptTypeId The deptTypeId to set.
     */
    public void setDeptTypeId(int deptTypeId)
    {
        this.deptTypeId = deptTypeId;
    }

    /**
     * @return Returns the deptTypeName.
     */
    public String getDeptTypeName()
    {
        return deptTypeName;
    }

    /**
     * @param deptTypeName The deptTypeName to set.
     */
    public void setDeptTypeName(String deptTypeName)
    {
        this.deptTypeName = deptTypeName;
    }

    /**
     * @return Returns the sellCorpName.
     */
    public String getSellCorpName()
    {
        return sellCorpName;
    }

    /**
     * @param sellCorpName The sellCorpName to set.
     */
    public void setSellCorpName(String sellCorpName)
    {
        this.sellCorpName = sellCorpName;
    }

    /**
     * @return Returns the postCode.
     */
    public String getPostCode()
    {
        return postCode;
    }

    /**
     * @param postCode The postCode to set.
     */
    public void setPostCode(String postCode)
    {
        this.postCode = postCode;
    }

    /**
     * @return Returns the bussStatus.
     */
    public int getBussStatus()
    {
        return bussStatus;
    }

    /**
     * @param bussStatus The bussStatus to set.
     */
    public void setBussStatus(int bussStatus)
    {
        this.bussStatus = bussStatus;
    }

    /**
     * The int and float fields start at 0 and stay 0 when no value is bound. Code reading them
     * cannot tell 0 from an absent value.
     */
    private int corpId;

    private int corpTypeId;

    private String corpTypeName;

    private String corpGovNo;

    private String corpCode;

    private String corpName;

    private String corpAddr;

    private float corpRegFund;

    private String juriPerson;

    private String taxNo;

    private String openBank;

    private String account;

    private String contactor;

    private String phoneCode;

    private String faxCode;

    private String email;

    private String corpURL;

    private String mphoneCode;

    private int useStatus;

    /**
     * These are java.sql.Date values, so each holds a calendar date. The String fields and these
     * Date fields start as null until a value is set.
     */
    private Date regDate;

    private Date chkDate;

    private Date modifyDate;

    private int regOptrId;

    private int chkOptrId;

    private int modOptrId;

    private int sellCorpId;

    private int provCorpId;

    private int eTEventId;

    private String eTEventName;

    private int wakeMark;

    private Date firOpenDate;

    private int optrId;

    private String provCode;

    private String sellCorpName;

    private String provCorpName;

    private int provId;

    private String provName;

    private String provAddr;

    /**
     * Binding and getters go through getSettType and setSettType, not through this field's name.
     */
    private int SettType;

    private String SettTypeName;

    private int settleManId;

    private String settleManCode;

    private String settleManName;

    private String settleManAddr;

    private Date eTModifyDate;

    private int eTModOptrId;

    private int corpDeptId;

    private String corpDeptNo;

    private String corpDeptName;

    private int deptTypeId;

    private String deptTypeName;

    private String postCode;

    private int bussStatus;
}
