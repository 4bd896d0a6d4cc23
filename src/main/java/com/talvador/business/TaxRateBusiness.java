/*
 * Handles tax-rate requests. save and edit read a rate's fields from the request, reject a
 * non-numeric code or a code or name another row already uses, then store the TaxRate. additem and
 * delitem create, update or remove the TaxRateDetail bands linked to a rate by taxrateId. Each
 * method builds its own DAO, reads parameters from the request held by AbstractBusiness, and
 * replies through renderText with a message, "success" or "fail". Any exception, such as a missing
 * or unparsable number, is caught, printed and reported as "fail".
 */
package com.talvador.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.talvador.dao.hibernate.TaxRateDAO;
import com.talvador.dao.hibernate.TaxRateDetailDAO;
import com.talvador.domain.TaxRate;
import com.talvador.domain.TaxRateDetail;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TaxRateBusiness extends AbstractBusiness {

    public TaxRateBusiness(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);

    }

    /**
     * Creates a rate. The code must be numeric, and both the code and the name must be unused by
     * any row. These are checked with count queries in that order, so a request with both a
     * duplicate code and a duplicate name reports only the code.
     */
    public void save() {
        try {
            //当前时间
            Date now = new Date();
            TaxRateDAO taxratedao = new TaxRateDAO();

            String taxrateName = request.getParameter("taxrateName");
            String taxrateCode = request.getParameter("taxrateCode");

            //验证编号为数字类型
            if (!ValidateUtil.isNumeric(taxrateCode)) {
                renderText("编号必须为数字！");
                return;
            }


            //验证编号重复
            String validatecodeHQL = new StringBuilder("select count(*) from com.talvador.domain.TaxRate ").append("where taxrateCode= '")
                    .append(taxrateCode).append("'").toString();

            if (taxratedao.queryCountByHQL(validatecodeHQL) > 0) {
                renderText("编号重复！");
                return;
            }
            //单引号转义，防止HQL注入
            String validatenameHQL = new StringBuilder("select count(*) from com.talvador.domain.TaxRate ").append("where taxrateName= '")
                    .append(taxrateName == null ? null : taxrateName.replace("'", "''")).append("'").toString();
            //验证名称重复
            if (taxratedao.queryCountByHQL(validatenameHQL) > 0) {
                // Reached when the quote-doubled name matches a stored one; for example, O'Neil is
                // sent as 'O''Neil'. A missing name is appended as the text null, so it is
                // compared with the literal string null.
                renderText("名称重复！");
                return;
            }

            String baseMoney = request.getParameter("baseMoney");
            String taxrateDesc = request.getParameter("taxrateDesc");


            TaxRate taxrate = new TaxRate();
            taxrate.setTaxrateCode(taxrateCode);
            taxrate.setTaxrateName(taxrateName);
            // Double.valueOf throws on a missing or non-numeric baseMoney, which lands in the
            // catch and replies "fail" before anything is saved.
            taxrate.setBaseMoney(Double.valueOf(baseMoney));
            taxrate.setTaxrateDesc(taxrateDesc);
            taxrate.setCreateTime(now);
            taxrate.setModifyTime(now);
            // New rates start at status 0 with equal create and modify times; edit is the only
            // method that takes a status from the request.
            taxrate.setUseStatus((short) 0);

            //保存
            taxratedao.save(taxrate);
            //返回成功标记
            renderText("success");

        } catch (Exception e) {
            renderText("fail");
            e.printStackTrace();
        }
    }

    /**
     * Updates the rate named by taxrateId. Both duplicate checks exclude that row, so resubmitting
     * its own code or name passes: editing id 5 with code 3 fails only if some other row holds
     * code 3.
     */
    public void edit() {
        try {
            //当前时间
            Date now = new Date();
            TaxRateDAO taxratedao = new TaxRateDAO();
            Integer taxrateId = Integer.valueOf(request.getParameter("taxrateId"));
            String taxrateName = request.getParameter("taxrateName");
            String taxrateCode = request.getParameter("taxrateCode");
            //验证编号为数字类型
            if (!ValidateUtil.isNumeric(taxrateCode)) {
                renderText("编号必须为数字！");
                return;
            }

            //验证编号重复
            String validatecodeHQL = new StringBuilder("select count(*) from com.talvador.domain.TaxRate ")
                    .append("where taxrateId!=").append(taxrateId)
                    .append(" and taxrateCode= '")
                    .append(taxrateCode).append("'").toString();

            if (taxratedao.queryCountByHQL(validatecodeHQL) > 0) {
                renderText("编号重复！");
                return;
            }
            //单引号转义，防止HQL注入
            String validatenameHQL = new StringBuilder("select count(*) from com.talvador.domain.TaxRate ")
                    .append("where taxrateId!=").append(taxrateId)
                    .append(" and taxrateName= '")
                    .append(taxrateName == null ? null : taxrateName.replace("'", "''")).append("'").toString();
            //验证名称重复
            if (taxratedao.queryCountByHQL(validatenameHQL) > 0) {
                renderText("名称重复！");
                return;
            }

            String baseMoney = request.getParameter("baseMoney");
            String taxrateDesc = request.getParameter("taxrateDesc");
            String useStatus = request.getParameter("useStatus");
            // The row is loaded only after validation passes. The setters then overwrite every
            // editable field, while createTime keeps its stored value.
            TaxRate taxrate = taxratedao.findById(taxrateId);
            taxrate.setTaxrateCode(taxrateCode);
            taxrate.setTaxrateName(taxrateName);
            taxrate.setBaseMoney(Double.valueOf(baseMoney));
            taxrate.setTaxrateDesc(taxrateDesc);
            taxrate.setModifyTime(now);
            // Short.valueOf throws on a missing or non-numeric useStatus, so the reply is "fail"
            // and nothing is saved.
            taxrate.setUseStatus(Short.valueOf(useStatus));
            taxratedao.save(taxrate);
            renderText("success");
        } catch (Exception e) {
            renderText("fail");
            e.printStackTrace();
        }
    }

    /**
     * Saves one tax band. A non-empty id updates that TaxRateDetail; otherwise a new one is
     * created for taxrateId at levelNum. ratePercent is parsed and checked before branching, so
     * both paths reject values above 100, while exactly 100 passes.
     */
    public void additem() {
        try {
            String id = request.getParameter("id");
            Double ratePercent = Double.valueOf(request.getParameter("ratePercent"));
            if (ratePercent > 100) {
                renderText("税率不能大于100！");
                return;
            }
            String quickDeduceMoney = request.getParameter("quickDeduceMoney");
            TaxRateDetailDAO taxratedetaildao = new TaxRateDetailDAO();

            if (!ValidateUtil.isNull(id)) {
                TaxRateDetail taxratedetail = taxratedetaildao.findById(Integer.valueOf(id));
                taxratedetail.setRatePercent(ratePercent);
                taxratedetail.setQuickDeduceMoney(Double.valueOf(quickDeduceMoney));

                String maxMoneyStr = request.getParameter("maxMoney");
                Double minMoney = Double.valueOf(request.getParameter("minMoney"));
                Double maxMoney;
                // A blank maxMoney becomes 99999999.99, so minMoney 80000 with an empty upper
                // value stores the band 80000 to 99999999.99. A missing maxMoney (null) is not
                // blank and fails in Double.valueOf instead.
                if ("".equals(maxMoneyStr)) {
                    maxMoney = 99999999.99;
                } else {
                    maxMoney = Double.valueOf(maxMoneyStr);
                }

                // Equal bounds pass; only a lower bound strictly above the upper one is rejected.
                if (minMoney > maxMoney) {
                    renderText("应纳税所得额下限不能大于应纳税所得额上限！");
                    return;
                }
                // The row's levelNum and taxrateId stay as stored.
                taxratedetail.setMaxMoney(maxMoney);
                taxratedetail.setMinMoney(minMoney);
                taxratedetaildao.save(taxratedetail);

                renderText("success");
                return;
            }

            // Each Integer.valueOf here throws on a missing value, so creation needs levelNum,
            // taxrateId and lastLevelId all present and numeric.
            Integer levelNum = Integer.valueOf(request.getParameter("levelNum"));

            Integer taxrateId = Integer.valueOf(request.getParameter("taxrateId"));
            Integer lastLevelId = Integer.valueOf(request.getParameter("lastLevelId"));
            String maxMoneyStr = request.getParameter("maxMoney");
            Double minMoney = Double.valueOf(request.getParameter("minMoney"));

            Double maxMoney;
            if ("".equals(maxMoneyStr)) {
                maxMoney = 99999999.99;
            } else {
                maxMoney = Double.valueOf(maxMoneyStr);
            }
            // Same bound rule as the update path: minMoney 5000 with maxMoney 3000 is rejected,
            // while 3000 and 3000 passes.
            if (minMoney > maxMoney) {
                renderText("应纳税所得额下限不能大于应纳税所得额上限！");
                return;
            }
            TaxRateDetail taxratedetail = new TaxRateDetail();
            taxratedetail.setTaxrateId(taxrateId);
            taxratedetail.setLevelNum(levelNum);
            taxratedetail.setMaxMoney(maxMoney);
            taxratedetail.setMinMoney(minMoney);
            taxratedetail.setRatePercent(ratePercent);
            taxratedetail.setQuickDeduceMoney(Double.valueOf(quickDeduceMoney));
            taxratedetaildao.save(taxratedetail);

            renderText("success");
        } catch (Exception e) {
            renderText("fail");
            e.printStackTrace();

        }
    }



    /**
     * Removes the band with the given id. A missing or non-numeric id fails at Integer.valueOf
     * before any lookup, and the reply is "fail".
     */
    public void delitem() {
        try {
            Integer id = Integer.valueOf(request.getParameter("id"));
            TaxRateDetailDAO taxratedetaildao = new TaxRateDetailDAO();
            TaxRateDetail detail = taxratedetaildao.findById(id);
            taxratedetaildao.delete(detail);
            renderText("success");
        } catch (Exception e) {
            renderText("fail");
            e.printStackTrace();

        }
    }
}
