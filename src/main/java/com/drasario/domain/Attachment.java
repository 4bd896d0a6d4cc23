/*
 * Empty Serializable class with only a serialVersionUID and no data fields.
 */
package com.drasario.domain;

import java.io.Serializable;

/**
 * 公文附件(Document.oaTblAttachments的元素)
 */
public class Attachment implements Serializable {

	private static final long serialVersionUID = 1L;

}
