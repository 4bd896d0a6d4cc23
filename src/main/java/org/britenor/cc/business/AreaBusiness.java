/*
 * Saves and deletes area records that form a tree through parentId, where 0 means no parent. Both
 * operations keep each area's isFinal leaf flag: a new area starts as a leaf, a parent stops being
 * one when it gains a child, and it becomes one again when its last child is deleted. hasAreaUsed
 * counts provider rows that point at an area; a used area cannot be deleted, and a used leaf
 * cannot gain its first child. Replies are plain text, and the writes run in one Hibernate
 * transaction on the DAO's session.
 */
package org.britenor.cc.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.britenor.cc.dao.AreaDAO;
import org.britenor.cc.domain.Area;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 地区信息的业务实现
 */
public class AreaBusiness extends AbstractBusiness {
	public AreaBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * 保存地区信息
	 */
	public void saveArea() {
		try {
			String id = request.getParameter("id");
			// parentId and useStatus are parsed before any check, so a missing or non-numeric
			// value goes straight to the fail reply.
			long parentId = Long.valueOf(request.getParameter("parentId"));
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));

			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			Area area = null;
			AreaDAO dao = new AreaDAO();
			if (ValidateUtil.isNull(id)) {
				area = new Area();
				area.setId(UUID.randomUUID().getMostSignificantBits()); // 使用UUID类来生成一个唯一的ID
				area.setIsFinal(true);
			} else {
				area = dao.findById(Long.valueOf(id));
				if (area == null) {
					renderText("此地区已删除，不允许修改！");
					return;
				}
				// For an edit, useStatus 0 is the enabling branch and is refused under a parent
				// with status 1. Any other value is the stopping branch and is refused while a
				// child with status 0 remains.
				if (useStatus == 0) {// 要启用
					if (parentId != 0
							&& dao.findById(Long.valueOf(parentId))
									.getUseStatus().shortValue() == 1) {
						renderText("上级是停用状态时，不允许启用！");
						return;
					}
				} else {// 要停用
					String subhql = new StringBuilder(
							"select count(*) from org.britenor.cc.domain.Area where useStatus=0 and parentId=")
							.append(id).toString();
					if (dao.queryCountByHQL(subhql) > 0) {
						renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}

			Session hsession = dao.getSession();
			// The transaction starts only after the checks that change nothing, and every later
			// early return rolls it back.
			Transaction tx = hsession.beginTransaction();
			// 维护上级
			if (parentId != 0) {
				Area parentArea = dao.findById(Long.valueOf(parentId));
				// The stopped-parent check applies to new and edited areas alike, whatever status
				// is requested.
				if (parentArea.getUseStatus().shortValue() == 1) {
					renderText("上级地区已停用，不允许增加下级！");
					tx.rollback();
					return;
				}
				// Example: adding the first child under a leaf parent P flips P.isFinal to false,
				// unless providers already use P.
				if (parentArea.getIsFinal()) {
					if (hasAreaUsed(parentArea)) {
						renderText("上级地区已使用，不允许增加下级！");
						tx.rollback();
						return;
					}

					parentArea.setIsFinal(false);
					hsession.save(parentArea);
				}
			}

			// The uniqueness checks come after the parent update, so their rollback also undoes
			// that flag change.
			if (!dao.isPropertyUnique("code", code, area.getCode())) {
				renderText("编号不允许重复！");
				tx.rollback();
				return;
			}
			if (!dao.isPropertyUnique("name", name, area.getName())) {
				renderText("名称不允许重复！");
				tx.rollback();
				return;
			}
			area.setCode(code);
			area.setName(name);
			area.setParentId(parentId);
			area.setDescription(description);
			area.setUseStatus(useStatus);
			hsession.save(area);

			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	public void delArea() {
		try {
			long id = Long.valueOf(request.getParameter("id"));
			AreaDAO dao = new AreaDAO();
			Area area = dao.findById(Long.valueOf(id));
			if (area == null) {
				renderText("此地区已删除，不允许重复删除！");
				return;
			}
			if (hasAreaUsed(area)) {
				renderText("此地区已使用，不允许删除！");
				return;
			}

			String subhql = new StringBuilder(
					"select count(*) from org.britenor.cc.domain.Area where parentId=")
					.append(id).toString();
			if (dao.queryCountByHQL(subhql) > 0) {
				renderText("存在下级地区，不允许删除！");
				return;
			}

			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			if (area.getParentId().longValue() != 0) {
				Area parentArea = dao.findById(area.getParentId());
				// The area is still stored when its siblings are counted, so it is excluded by id.
				// A count of 0 means the parent becomes a leaf again when this delete commits.
				long parentSubCount = dao.queryCountByHQL(new StringBuilder(
						"select count(*) from org.britenor.cc.domain.Area where parentId=")
						.append(parentArea.getId()).append(" and id!=")
						.append(area.getId()).toString());
				if (parentSubCount == 0) {
					parentArea.setIsFinal(true);
					hsession.save(parentArea);
				}
			}

			hsession.delete(area);

			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when at least one provider row has this area's id as its areaId.
	 */
	public boolean hasAreaUsed(Area area) {
		AreaDAO dao = new AreaDAO();
		String useHQL = new StringBuilder(
				"select count(*) from org.britenor.cc.domain.Provider as prov where prov.areaId=")
				.append(area.getId()).toString();
		int useCount = dao.queryCountByHQL(useHQL);
		if (useCount > 0) {
			return true;
		}

		return false;
	}
}
