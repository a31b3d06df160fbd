/*
 * Keeps per-package entry lists in text files under a directory chosen by what exists on disk,
 * with one file per package name and one entry per line. getData reads every file into Beans with
 * derived image paths. removeRecetsApp rewrites one file without the entry named by such a path,
 * and getDiskBitmap loads the image.
 */
package com.android.systemui.cls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.android.systemui.LOG;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DividerPkg{

	public static Map<String,ArrayList<Bean>> getData(Context mContext) {
		LOG.i("DP:getData");
		Map<String,ArrayList<Bean>> m = new HashMap<String,ArrayList<Bean>>();
		// The same choice is repeated in removeRecetsApp so both methods use the same files. It is
		// /var/skyshm/systemui if /var/skyshm exists, else /var/systemui if /var exists, else this
		// default.
		String path = "/mnt/obb/systemui";
		if(new File("/var/skyshm").exists()){
			path = "/var/skyshm/systemui";
		}else if(new File("/var").exists()){
			path = "/var/systemui";
		}
		LOG.i("DP:"+path);
		File f = new File(path);
		FileReader fr = null;
		BufferedReader br = null;
		if(!f.exists()) {
			LOG.i("DP:f is not exists and return!");
			return m;
		}
		if(f.isDirectory()){
			File[] fs = f.listFiles();
			for(File ff:fs) {
				String pkn = ff.getName();
				ArrayList<Bean> al = new ArrayList<Bean>();
				try {
					fr = new FileReader(ff);
					br = new BufferedReader(fr);
					String s = null;
					while((s=br.readLine())!=null) {
						LOG.i("DP: s:"+s);
						// The image path is the directory plus "_img/", the line and ".png". For
						// example, directory /var/systemui and line foo give
						// /var/systemui_img/foo.png. The index is always 0 here.
						al.add(new Bean(pkn,s,path+"_img/"+s+".png",0));
					}
					// This is reached only if the whole file was read without an IOException, so a
					// failing file is left out of the map rather than added partly.
					m.put(pkn, al);
				}catch(IOException e) {
					e.printStackTrace();
				} finally {
					try {
						if(br != null) {
							br.close();
						}
						if(fr != null) {
							fr.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return m;
	}
    
    public static ArrayList<String> SplitUrls(String total) {
        String[] sa = total.split(" ");
        return trans(sa);
    }

    public static String[] trans(ArrayList<String> al) {
        String[] sa = new String[al.size()];
        al.toArray(sa);
        return sa;
    }

    public static ArrayList<String> trans(String[] sa) {
        ArrayList<String> al = new ArrayList<String>(0);
        for(int i=0;i<sa.length;i++) {
            al.add(sa[i]);
        }
        return al;
    }
	
	public static void removeRecetsApp(String pkn,String img,Context mContext) {
		LOG.i("DP:removeRecetsApp");
		String path = "/mnt/obb/systemui";
		if(new File("/var/skyshm").exists()){
			path = "/var/skyshm/systemui";
		}else if(new File("/var").exists()){
			path = "/var/systemui";
		}
		path += "/"+pkn;
		File f = new File(path);
		LOG.i(path);
		FileReader fr = null;
		BufferedReader br = null;
		if(!f.exists()) {
			LOG.i("DP:!f.exists()");
			return ;
		}
		StringBuilder str = new StringBuilder();
		FileWriter fw = null;
		BufferedWriter bw = null;
		try {
			fr = new FileReader(f);
			br = new BufferedReader(fr);
			String s = null;
			while((s=br.readLine())!=null) {
				LOG.i("DP: s:"+s);
				// Recovers the entry name from an image path built by getData, so
				// /var/systemui_img/foo.png gives foo. Every line equal to it is dropped,
				// duplicates included.
				String s1 = img.substring(img.lastIndexOf("/")+1,img.indexOf(".png"));
				LOG.i("DP: img2:"+s1);
				if(!s.equals(s1)) {
					str.append(s+"\n");
				}
			}
			LOG.i("DP: str:"+str.toString());
			// Opening the writer empties the file, so it happens only after all lines are read. An
			// IOException while reading skips the rewrite.
			fw = new FileWriter(f);
			bw = new BufferedWriter(fw);
			bw.write(str.toString());
		} catch(IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if(br != null) {
					br.close();
				}
				if(fr != null) {
					fr.close();
				}
				if(bw != null) {
					bw.close();
				}
				if(fw != null) {
					fw.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	}	

	/**
	 * Returns null when the file is missing or cannot be decoded. Any exception during the check
	 * or decode is swallowed.
	 */
	public static Drawable getDiskBitmap(String pathString) {
		Bitmap bitmap = null;
		Drawable d = null;
		try {
			File file = new File(pathString);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(pathString);
			}
		} catch (Exception e) {
		}
		if(bitmap != null){
			d = new BitmapDrawable(bitmap);
		}
		return d;
	}
	
}
