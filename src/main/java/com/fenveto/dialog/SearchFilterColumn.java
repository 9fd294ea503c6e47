/*
 * Selects which list a SearchFilterAdapter shows: LEFT shows areas and RIGHT shows businesses.
 */
package com.fenveto.dialog;

public enum SearchFilterColumn {
	LEFT,
	RIGHT;
}
