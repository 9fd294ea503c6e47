/*
 * Wraps a read-only list of VenueDTO, returned as held and null until filled.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * A list of venues.
 */
public class VenueResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<VenueDTO> venueList;

	public List<VenueDTO> getVenueList() {
		return venueList;
	}
}
