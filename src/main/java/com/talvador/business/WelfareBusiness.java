/*
 * Serves welfare setup requests. itemdetail returns one WelfareItem as text. itemsave and
 * levelsave create or update a WelfareItem or WelfareLevel after checking that its code and name
 * are not taken. additem and delitem create, update or remove WelfareItemLevel rows, which pair an
 * item with a level and carry corporate and personal amounts. An empty id parameter selects
 * creation, while a present one loads the stored row to change. Every method except itemdetail
 * catches any exception, prints it and replies "fail".
 */
package com.talvador.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.talvador.dao.hibernate.WelfareItemDAO;
import com.talvador.dao.hibernate.WelfareItemLevelDAO;
import com.talvador.dao.hibernate.WelfareLevelDAO;
import com.talvador.domain.WelfareItem;
import com.talvador.domain.WelfareItemLevel;
import com.talvador.domain.WelfareLevel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WelfareBusiness extends AbstractBusiness {
    public WelfareBusiness(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);

    }

    //福利项目详情，以 @@@ 分隔返回
    public void itemdetail() {
        String itemId = request.getParameter("itemId");
        WelfareItemDAO itemdao = new WelfareItemDAO();
        WelfareItem item = itemdao.findById(Integer.valueOf(itemId));
        // The reply joins id, code and name, for example 5@@@101@@@Housing. There is no try block
        // here, so a missing or non-numeric itemId throws NumberFormatException out of this method
        // instead of replying "fail".
        renderText(item.getItemId() + "@@@" + item.getItemCode() + "@@@" + item.getItemName());
    }

    //福利项目保存
    public void itemsave() {
        try {
            String itemId = request.getParameter("itemId");

            String itemCode = request.getParameter("itemCode");
            if (!ValidateUtil.isNumeric(itemCode)) {
                renderText("编号应该输入数字！");
                return;
            }
            String itemName = request.getParameter("itemName");
            String itemDesc = request.getParameter("itemDesc");
            // useStatus is required on both create and update; a missing one fails in
            // Short.valueOf before any lookup or uniqueness check.
            Short useStatus = Short.valueOf(request.getParameter("useStatus"));

            WelfareItemDAO itemdao = new WelfareItemDAO();

            // The entity is chosen before the uniqueness checks because its current code and name
            // are passed to isPropertyUnique alongside the submitted values.
            WelfareItem item = null;
            if (ValidateUtil.isNull(itemId)) {
                item = new WelfareItem();
            } else {
                item = itemdao.findById(Integer.valueOf(itemId));

            }
            //判断属性值的唯一性。
            if (!itemdao.isPropertyUnique("itemCode", itemCode, item.getItemCode())) {
                renderText("编号不允许重复！");
                return;
            }
            if (!itemdao.isPropertyUnique("itemName", itemName, item.getItemName())) {
                renderText("名称不允许重复！");
                return;
            }

            item.setItemCode(itemCode);
            item.setItemName(itemName);
            item.setItemDesc(itemDesc);
            item.setUseStatus(useStatus);
            itemdao.save(item);
            renderText("success");

        } catch (Exception e) {
            renderText("fail");
            e.printStackTrace();

        }
    }

    /**
     * Creates or updates a welfare level. New levels always get useStatus 0, and only updates read
     * useStatus from the request, so a create request may omit it. levelBase is parsed last, after
     * both uniqueness checks, so a bad levelBase is reported as "fail" only once those checks
     * pass.
     */
    public void levelsave() {
        try {
            String levelId = request.getParameter("levelId");

            String levelCode = request.getParameter("levelCode");

            if (!ValidateUtil.isNumeric(levelCode)) {
                renderText("编号应该输入数字！");
                return;
            }
            String levelName = request.getParameter("levelName");
            String levelDesc = request.getParameter("levelDesc");
            String levelBase = request.getParameter("levelBase");

            Short useStatus = Short.valueOf("0");

            WelfareLevelDAO leveldao = new WelfareLevelDAO();

            WelfareLevel level = null;
            if (ValidateUtil.isNull(levelId)) {
                level = new WelfareLevel();
            } else {
                useStatus = Short.valueOf(request.getParameter("useStatus"));
                level = leveldao.findById(Integer.valueOf(levelId));

            }
            //判断属性值的唯一性。
            if (!leveldao.isPropertyUnique("levelCode", levelCode, level.getLevelCode())) {
                renderText("编号不允许重复！");
                return;
            }
            if (!leveldao.isPropertyUnique("levelName", levelName, level.getLevelName())) {
                renderText("名称不允许重复！");
                return;
            }
            level.setLevelCode(levelCode);
            level.setLevelName(levelName);
            level.setLevelDesc(levelDesc);
            level.setUseStatus(useStatus);
            level.setLevelBase(Double.valueOf(levelBase));
            leveldao.save(level);
            renderText("success");

        } catch (Exception e) {
            renderText("fail");
            e.printStackTrace();

        }
    }



    /**
     * An itemlevelId that is absent, empty or the literal text "null" means create; any other
     * value is parsed as the id of the row to update.
     */
    public void additem() {
        try {
            String itemlevelId = request.getParameter("itemlevelId");
            if (itemlevelId == null || "".equals(itemlevelId) || "null".equals(itemlevelId)) {
                String levelId = request.getParameter("levelId");
                String itemId = request.getParameter("itemId");
                String corpMoney = request.getParameter("corpMoney");
                String personMoney = request.getParameter("personMoney");
                WelfareItemLevelDAO itemleveldao = new WelfareItemLevelDAO();
                WelfareItemLevel itemlevel = new WelfareItemLevel();
                itemlevel.setItemId(Integer.valueOf(itemId));
                itemlevel.setLevelId(Integer.valueOf(levelId));

                itemlevel.setCorpMoney(Double.valueOf(corpMoney));
                itemlevel.setPersonMoney(Double.valueOf(personMoney));
                // Created rows start at useStatus 1. All four ids and amounts must parse, or the
                // reply is "fail" and nothing is saved.
                itemlevel.setUseStatus(Short.valueOf("1"));

                itemleveldao.save(itemlevel);
                renderText("success");
                return;
            } else {
                String itemId = request.getParameter("itemId");
                String corpMoney = request.getParameter("corpMoney");
                String personMoney = request.getParameter("personMoney");
                WelfareItemLevelDAO itemleveldao = new WelfareItemLevelDAO();


                // The update keeps the stored levelId but takes itemId and both amounts from the
                // request, and resets useStatus to 1.
                WelfareItemLevel itemlevel = itemleveldao.findById(Integer.valueOf(itemlevelId));
                itemlevel.setItemId(Integer.valueOf(itemId));

                itemlevel.setCorpMoney(Double.valueOf(corpMoney));
                itemlevel.setPersonMoney(Double.valueOf(personMoney));
                itemlevel.setUseStatus(Short.valueOf("1"));
                itemleveldao.save(itemlevel);
                renderText("success");
            }
        } catch (Exception e) {
            renderText("fail");
            e.printStackTrace();

        }
    }



    /**
     * Deletes the WelfareItemLevel named by itemlevelId. A missing or non-numeric id fails at
     * Integer.valueOf, and the reply is "fail".
     */
    public void delitem() {
        try {
            String itemlevelId = request.getParameter("itemlevelId");
            WelfareItemLevelDAO itemleveldao = new WelfareItemLevelDAO();
            WelfareItemLevel itemlevel = itemleveldao.findById(Integer.valueOf(itemlevelId));
            itemleveldao.delete(itemlevel);
            renderText("success");
        } catch (Exception e) {
            renderText("fail");
            e.printStackTrace();

        }
    }
}
