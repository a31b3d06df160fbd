/*
 * Plain holder for a package name, an entry name, an image path and an index.
 */
package com.android.systemui.cls;

public class Bean {
    public String pkgn = null;
    public String clsn = null;
    public String imgurl=null;
    public int index = -1;

    public Bean(String pkn,String cln,String url,int i) {
        pkgn = pkn;
        clsn = cln;
        imgurl = url;
        index = i;
    }
}
