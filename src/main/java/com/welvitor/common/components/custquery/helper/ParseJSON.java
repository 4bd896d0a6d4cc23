/*
 * Turns a JSON array of condition objects into an ordered list of QueryTemplateItem. Each element
 * becomes one item numbered by its array position. Its group, attribute and condition are taken
 * from the current Hibernate session by id. The template that owns the items is not set here and
 * is left to the caller.
 */
package com.welvitor.common.components.custquery.helper;

import com.talvador.domain.QueryAttribute;
import com.talvador.domain.QueryGroup;
import com.talvador.domain.QueryTemplateItem;
import com.talvador.domain.QueryTypeCondition;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 将页面提交的查询条件JSON解析为查询模板项（不含所属模板）。
 * 格式：[{"logicType":1,"leftBracket":0,"groupId":1,"attributeId":1,"conditionId":1,
 * "attributeValue":"...","attributeText":"...","rightBracket":0},...]，项的顺序即itemNo。
 * 分组、属性、条件按ID取自数据库，不存在时抛出异常。
 */
public class ParseJSON {

	public List<QueryTemplateItem> parseJsonToItems(String json) {
		List<QueryTemplateItem> items = new ArrayList<QueryTemplateItem>();
		// Returns an empty, mutable list, without touching the session, whenever
		// ValidateUtil.isNull accepts the input.
		if (ValidateUtil.isNull(json)) {
			return items;
		}
		// The session is obtained but not closed here, so its lifetime belongs to
		// HibernateSessionFactory and the caller.
		Session session = HibernateSessionFactory.getSession();
		// Throws JSONException if the text is not a JSON array.
		JSONArray array = new JSONArray(json);
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			QueryTemplateItem item = new QueryTemplateItem();
			// Numbered from 1: the first element gets itemNo 1, the third gets 3.
			item.setItemNo(i + 1);
			// A missing logicType defaults to 1. The brackets default to 0 through optInt. The
			// cast keeps the low 16 bits, so 70000 becomes 4464.
			item.setLogicType((short) obj.optInt("logicType", 1));
			item.setLeftBracket((short) obj.optInt("leftBracket"));
			item.setRightBracket((short) obj.optInt("rightBracket"));
			// getInt throws JSONException when groupId, attributeId or conditionId is absent.
			// session.load may return an uninitialised proxy, so an unknown id can surface only
			// when the entity is first read.
			item.setGroup((QueryGroup) session.load(QueryGroup.class, obj.getInt("groupId")));
			item.setAttribute((QueryAttribute) session.load(QueryAttribute.class, obj.getInt("attributeId")));
			item.setCondition((QueryTypeCondition) session.load(QueryTypeCondition.class, obj.getInt("conditionId")));
			// attributeValue is required; getString throws if it is missing.
			item.setAttributeValue(obj.getString("attributeValue"));
			// When attributeText is absent, it falls back to the value just set, so
			// {"attributeValue":"5"} gives text "5".
			item.setAttributeText(obj.optString("attributeText", item.getAttributeValue()));
			items.add(item);
		}
		return items;
	}
}
