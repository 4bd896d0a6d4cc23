/*
 * Serializable bean for one instance of a Document, tied to an employee id and a parent id. It
 * carries creation and modify times, an opinion, a set of attachments, and several short status
 * and flag fields. Two constructors fill either the required fields or most of the fields.
 * Everything else, including the id, goes through plain accessors.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DocumentInstance implements Serializable {

    // Fields    

     private Integer docInstanceId;

     /**
      * A reference to the shared Document object, while parentId and empId below are bare Integer
      * keys rather than entity references.
      */
     private Document oaTblDocument;

     private Integer parentId;
     
     private Date instanceCreateTime;

     private Date instanceLastModifyTime;

     private Integer empId;

     /**
      * status, hashFlag and the other short fields are primitives. They cannot be null and stay 0
      * unless a constructor or setter assigns them.
      */
     private short status;
     
     private String opinion;

     private short hashFlag;
     
     private short tagFlag;
     
     private short instanceType;
     
     private short archiveStatus;
     
     private short opinionStatus;
     
     /**
      * Starts as an empty set, so a default-constructed instance never returns null here. The full
      * constructor replaces it with whatever set the caller passes.
      */
     private Set oaTblDocInstanceAttachs = new HashSet(0);
     
     private short senderStatus;
     
     private short opinionType;
     
     /**
      * Neither constructor touches senderStatus, opinionType or senderViewTime, so only their
      * setters give them values.
      */
     private Date senderViewTime;


    public short getSenderStatus() {
		return senderStatus;
	}

	public void setSenderStatus(short senderStatus) {
		this.senderStatus = senderStatus;
	}

	public short getOpinionType() {
		return opinionType;
	}

	public void setOpinionType(short opinionType) {
		this.opinionType = opinionType;
	}

	public Date getSenderViewTime() {
		return senderViewTime;
	}

	public void setSenderViewTime(Date senderViewTime) {
		this.senderViewTime = senderViewTime;
	}

    // Constructors

	/** default constructor */
    public DocumentInstance() {
    }

	/** minimal constructor */
    public DocumentInstance(Document oaTblDocument, Integer parentId, Integer empId, short status, short hashFlag) {
        // Minimal constructor. The timestamps and opinion stay null, the attachment set stays
        // empty, docInstanceId stays null, and every short flag not passed stays 0.
        this.oaTblDocument = oaTblDocument;
        this.parentId = parentId;
        this.empId = empId;
        this.status = status;
        this.hashFlag = hashFlag;
    }
    
    /** full constructor */
    public DocumentInstance(Document oaTblDocument, Integer parentId, Date instanceCreateTime, Date instanceLastModifyTime, Integer empId, short status, String opinion, short hashFlag, Set oaTblDocInstanceAttachs) {
        // The full constructor also sets the timestamps, opinion and attachment set. It still
        // leaves tagFlag, instanceType, archiveStatus, opinionStatus and the sender fields at
        // their defaults, and docInstanceId null.
        this.oaTblDocument = oaTblDocument;
        this.parentId = parentId;
        this.instanceCreateTime = instanceCreateTime;
        this.instanceLastModifyTime = instanceLastModifyTime;
        this.empId = empId;
        this.status = status;
        this.opinion = opinion;
        this.hashFlag = hashFlag;
        this.oaTblDocInstanceAttachs = oaTblDocInstanceAttachs;
    }

   
    // Property accessors

    public Integer getDocInstanceId() {
        return this.docInstanceId;
    }
    
    public void setDocInstanceId(Integer docInstanceId) {
        this.docInstanceId = docInstanceId;
    }

    public Document getOaTblDocument() {
        return this.oaTblDocument;
    }
    
    public void setOaTblDocument(Document oaTblDocument) {
        this.oaTblDocument = oaTblDocument;
    }

    public Integer getParentId() {
        return this.parentId;
    }
    
    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Date getInstanceCreateTime() {
        return this.instanceCreateTime;
    }
    
    public void setInstanceCreateTime(Date instanceCreateTime) {
        this.instanceCreateTime = instanceCreateTime;
    }

    public Date getInstanceLastModifyTime() {
        return this.instanceLastModifyTime;
    }
    
    public void setInstanceLastModifyTime(Date instanceLastModifyTime) {
        this.instanceLastModifyTime = instanceLastModifyTime;
    }

    public Integer getEmpId() {
        return this.empId;
    }
    
    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public short getStatus() {
        return this.status;
    }
    
    public void setStatus(short status) {
        this.status = status;
    }

    public String getOpinion() {
        return this.opinion;
    }
    
    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }


	public short getHashFlag() {
		return hashFlag;
	}

	public void setHashFlag(short hashFlag) {
		this.hashFlag = hashFlag;
	}

	public short getTagFlag() {
		return tagFlag;
	}

	public void setTagFlag(short tagFlag) {
		this.tagFlag = tagFlag;
	}
	
	public short getInstanceType() {
		return instanceType;
	}

	public void setInstanceType(short instanceType) {
		this.instanceType = instanceType;
	}
	
	public Set getOaTblDocInstanceAttachs() {
		return oaTblDocInstanceAttachs;
	}

	/**
	 * Stores the given set reference as is, replacing the initial empty set. A null argument makes
	 * the getter return null from then on.
	 */
	public void setOaTblDocInstanceAttachs(Set oaTblDocInstanceAttachs) {
		this.oaTblDocInstanceAttachs = oaTblDocInstanceAttachs;
	}

	public short getArchiveStatus() {
		return archiveStatus;
	}

	public void setArchiveStatus(short archiveStatus) {
		this.archiveStatus = archiveStatus;
	}

	public short getOpinionStatus() {
		return opinionStatus;
	}

	public void setOpinionStatus(short opinionStatus) {
		this.opinionStatus = opinionStatus;
	}


	

   
}
