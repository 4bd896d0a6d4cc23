/*
 * Declares a serializable type with no fields or methods besides its serialVersionUID.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 关注事宜(FocusActionDAO的实体)
 */
public class FocusAction implements Serializable {

	private static final long serialVersionUID = 1L;

}
