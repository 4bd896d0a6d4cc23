/*
 * Holds one condition row of a query template and turns it into an HQL where-fragment. toHQL joins
 * the logic word, the brackets, the attribute's script, the condition's operator and the stored
 * value. Department conditions are expanded through DepartmentDAO and JDBCUtil into comparisons on
 * department ids.
 */
package com.talvador.domain;

import com.welvitor.common.util.JDBCUtil;
import com.drasario.dao.hibernate.DepartmentDAO;
import com.drasario.domain.Department;

import java.io.Serializable;
import java.util.List;

/** 
 * 用于动态记录查询条件. It belongs to a query template and
 * decides a string of HQL's condition [where partical] , 
 * for example "and (emp.name= 'xxx')<br>"
 *
 * @see com.talvador.domain.QueryTemplate
 */
public class QueryTemplateItem implements Serializable {
	
	//Fields    

	private Integer itemId;           //记录 ID
	/**
	 * A value of 1 renders "and "; any other value renders "or ".
	 */
	private Short logicType;          //关系类型 ' and / or '
	/**
	 * A value of 0 gives a space, 1 gives "( ", and any other value gives " ((".
	 */
	private Short leftBracket;        //左括号
	private QueryGroup group;         //分组属性，参见 QueryGroup.class 定义
	private QueryAttribute attribute; //查询属性,参见 QueryAttribute.class 定义
	private QueryTypeCondition condition;//比较条件 '<、>、=' 等二元运算符
	/**
	 * For the containssub and deptcategory conditions this must be a numeric id string, or
	 * Integer.valueOf throws NumberFormatException.
	 */
	private String attributeValue;                 //属性值
	private String attributeText;     //属性值 (文本)
	/**
	 * Same scale as leftBracket: 0 gives a space, 1 gives " )", and any other value gives " ))".
	 */
	private Short rightBracket;       //右括号
	private Integer itemNo;           //记录顺序
	
	private QueryTemplate template;

	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public Short getLogicType() {
		return logicType;
	}

	public void setLogicType(Short logicType) {
		this.logicType = logicType;
	}

	public Short getLeftBracket() {
		return leftBracket;
	}

	public void setLeftBracket(Short leftBracket) {
		this.leftBracket = leftBracket;
	}

	public Short getRightBracket() {
		return rightBracket;
	}

	public void setRightBracket(Short rightBracket) {
		this.rightBracket = rightBracket;
	}

	public Integer getItemNo() {
		return itemNo;
	}

	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}

	public QueryTemplate getTemplate() {
		return template;
	}

	public void setTemplate(QueryTemplate template) {
		this.template = template;
	}

	public QueryGroup getGroup() {
		return group;
	}

	public void setGroup(QueryGroup group) {
		this.group = group;
	}

	public QueryAttribute getAttribute() {
		return attribute;
	}

	public void setAttribute(QueryAttribute attribute) {
		this.attribute = attribute;
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	public QueryTypeCondition getCondition() {
		return condition;
	}

	public void setCondition(QueryTypeCondition condition) {
		this.condition = condition;
	}

	public String getAttributeText() {
		return attributeText;
	}

	public void setAttributeText(String attributeText) {
		this.attributeText = attributeText;
	}
	
	/**
	 * 从查询模板构造成查询 HQL 条件
	 */
	public String toHQL(){
		//初始化
		String hql = "";
		//设置条件类型 and / or
		hql = hql + ( logicType == 1 ? "and " : "or " );
		//设置左括号
		hql = hql + ( leftBracket == 0 ? " " : leftBracket == 1 ? "( " : " ((" );
		//设置属性与条件值
		String conditonvalue = getCondition().getConditionValue();
		String attributescript = this.getAttribute().getAttributeScript();
		//单引号转义, 防止注入
		String quotedvalue = attributeValue == null ? null : attributeValue.replace("'", "''");
		// A like condition wraps the escaped value in % wildcards, so it matches the value
		// anywhere in the text.
		if("like".equals(conditonvalue)){
			hql =  hql + attributescript + " ";
			hql =  hql + "like '%"+quotedvalue+"%' ";
		}else if("containssub".equals(conditonvalue)){
			JDBCUtil jdbcutil = new JDBCUtil(); //解析SQL
			DepartmentDAO deptdao = new DepartmentDAO();
			Integer deptId = Integer.valueOf(attributeValue);
			// The condition matches the chosen department itself, then appends the sub-department
			// fragment from parseSubDeptWhere, and wraps everything in one pair of parentheses.
			hql = hql+ "("+ attributescript + "=" + deptId + " " ;
			hql =  hql + jdbcutil.parseSubDeptWhere(deptId,attributescript,deptdao);
			hql = hql + ")";
		}else if("deptcategory".equals(conditonvalue)){
			JDBCUtil jdbcutil = new JDBCUtil(); //解析SQL
			DepartmentDAO deptdao = new DepartmentDAO();
			Integer categoryId = Integer.valueOf(attributeValue);
			String depthql = "from com.drasario.domain.Department as dept where dept.category.categoryId=" + categoryId ;
			List<Department> deptlist = deptdao.queryByHQL(depthql);
			// The group opens with the always-false 1=2. If the category has no departments, the
			// result is "(1=2 )" and it matches nothing. Otherwise, each department adds an "or"
			// term.
			hql = hql + "(1=2 ";
			for(Department dept:deptlist) {
				hql =  hql + "or " + attributescript + "=" + dept.getDeptId() + " ";
				hql = hql + jdbcutil.parseSubDeptWhere(dept.getDeptId(),attributescript,deptdao);
			}
			hql = hql + ")";
		}else{
			// Example: logicType 1, leftBracket 1, operator "=", script emp.name, value O'Neil and
			// rightBracket 1 give "and ( emp.name ='O''Neil' )".
			hql =  hql + attributescript + " ";
			hql =  hql + conditonvalue+"'"+quotedvalue+"'" ;
		}
		//设置右括号
		hql = hql + ( rightBracket == 0 ? " " : rightBracket == 1 ? " )" : " ))" );
		return hql;
	}
}
