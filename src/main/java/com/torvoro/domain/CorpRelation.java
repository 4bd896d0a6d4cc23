/*
 * Plain serializable record pairing a relation ID with two unit IDs, read and written through
 * getters and setters that do no checking.
 */
package com.torvoro.domain;

import java.io.Serializable;

/**
 * 合作单位关系实体类
 */
public class CorpRelation implements Serializable {

    /**
     * 关系ID
     */
    private Integer relationId;

    /**
     * 销售方单位ID
     */
    private Integer sellCorpId;

    /**
     * 采购方单位ID
     */
    private Integer provCorpId;

	
	public Integer getRelationId() {
        return relationId;
    }

    public void setRelationId(Integer relationId) {
        this.relationId = relationId;
    }

    public Integer getSellCorpId() {
        return sellCorpId;
    }

    /**
     * Stores whatever Integer it is given, null included, as the other setters do.
     */
    public void setSellCorpId(Integer sellCorpId) {
        this.sellCorpId = sellCorpId;
    }

    public Integer getProvCorpId() {
        return provCorpId;
    }

    public void setProvCorpId(Integer provCorpId) {
        this.provCorpId = provCorpId;
    }
}
