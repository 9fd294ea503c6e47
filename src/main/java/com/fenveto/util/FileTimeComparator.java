/*
 * Orders files by last-modified time, oldest first, so sorting puts the least recently touched
 * cache files at the front.
 */
package com.fenveto.util;

import java.io.File;
import java.util.Comparator;

class FileTimeComparator implements Comparator<Object> {

    final ImageFileCache imageCache;

    FileTimeComparator(ImageFileCache finder) {
        this.imageCache = finder;
    }

    public int compareLastModified(final File f1, final File f2) {
        return f1.lastModified() > f2.lastModified() ? 1 : f1.lastModified() == f2
                .lastModified() ? 0 : -1;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Both arguments are cast to File, so any other element type throws ClassCastException.
        return compareLastModified((File) obj1, (File) obj2);
    }

}
