package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * Reply of a collect toggle: collectFlg "1" means collected.
 */
public class CollectResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String collectFlg;

	public String getCollectFlg() {
		return collectFlg;
	}
}
