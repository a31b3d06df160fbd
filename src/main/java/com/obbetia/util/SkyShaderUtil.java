/*
 * Lazily created singleton with gradient helpers. The TextView methods put a LinearGradient shader
 * on the view's own Paint and hand back the same view. The Bitmap methods draw the source into a
 * new ARGB_8888 bitmap, then mask it with a gradient rectangle so that only the gradient's alpha
 * fades the image. CLAMP tiling means points past either end take the end colour.
 */
package com.obbetia.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.widget.TextView;

public class SkyShaderUtil {
	/**
	 * Created on the first getInstance call, inside a lock on the class so that only one instance
	 * is built.
	 */
	private static SkyShaderUtil instance;

	public static SkyShaderUtil getInstance() {
		if (instance == null) {
			synchronized (SkyShaderUtil.class) {
				if (instance == null) {
					instance = new SkyShaderUtil();
				}
			}
		}
		return instance;
	}

	/**
	 * 获取渐变效果的文本控件
	 * 	(x0,y0) 为渐变起点，(xEnd,yEnd) 为渐变终点；范围外则不再渐变，使用两端颜色对应值。
	 * @param textw 要设置渐变的文本控件
	 * @return 设置了渐变的文本控件
	 */
	public TextView getShaderTextView(TextView textw, float x0, float y0,float xEnd, float yEnd, int colors0, int colors1) {
		// The shader stays on this Paint for every later draw of the text.
		Paint paint = textw.getPaint();
		LinearGradient linearGradient = new LinearGradient(x0, y0, xEnd, yEnd, colors0, colors1, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);
		return textw;
	}

	/**
	 * 获取渐变效果的文本控件----多级渐变
	 * 	(x0,y0) 为渐变起点，(xEnd,yEnd) 为渐变终点；范围外则不再渐变，使用两端颜色对应值。
	 * @param textw 要设置渐变的文本控件
	 * @return 设置了渐变的文本控件
	 */
	public TextView getShaderTextView(TextView textw, float x0, float y0,float xEnd, float yEnd, int[] colors) {
		Paint paint = textw.getPaint();
		// With null positions the colours are spaced evenly, e.g. three colours sit at 0, 0.5 and
		// 1 along the line.
		LinearGradient linearGradient = new LinearGradient(x0, y0, xEnd, yEnd, colors, null, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);
		return textw;
	}

	/**
	 * 获取渐变位图
	 * @param x0,y0  x坐标，y坐标开始渐变
	 * @param xEnd,yEnd  x坐标，y坐标结束渐变
	 * @param bitmap_res  要渐变的bitmap
	 * @param colors0,colors1  渐变的起始颜色和结束颜色
	 * @return 渐变后的位图
	 */
	public Bitmap getShaderBitmap(float x0, float y0, float xEnd, float yEnd,int colors0 ,int colors1 ,Bitmap bitmap_res){
		// A new bitmap of the same size is used, so the source is left unchanged.
		Bitmap bitmap = Bitmap.createBitmap(bitmap_res.getWidth(), bitmap_res.getHeight(), Bitmap.Config.ARGB_8888);//最后一个参数代表透明度
		Canvas bitmap_c = new Canvas(bitmap);
		Paint bitmap_p = new Paint();
		bitmap_p.setFlags(Paint.FILTER_BITMAP_FLAG);// 过滤
		LinearGradient gradient = new LinearGradient(x0, y0, xEnd, yEnd, colors0,colors1, Shader.TileMode.CLAMP);
		bitmap_p.setShader(gradient);
		// The source is drawn first with no paint, so its pixels become the destination that the
		// gradient then masks.
		bitmap_c.drawBitmap(bitmap_res, 0, 0, null);
		// With DST_IN, each pixel keeps its own colour scaled by the gradient's alpha at that
		// spot, so a gradient from fully opaque to fully transparent fades the image out toward
		// the end point, and the gradient's RGB has no effect.
		PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);// 只保留目标图像与源图像重叠的部分，显示的是目标图像（按源图像的透明度）。
		bitmap_p.setXfermode(xfermode);
		// The rectangle covers the whole bitmap, so every pixel is masked.
		bitmap_c.drawRect(0, 0, bitmap_res.getWidth(), bitmap_res.getHeight(), bitmap_p);
		return bitmap;
	}


	/**
	 * 获取渐变位图--多级渐变
	 * @param x0,y0  x坐标，y坐标开始渐变
	 * @param xEnd,yEnd  x坐标，y坐标结束渐变
	 * @param bitmap_res  要渐变的bitmap
	 * @param colors  要渐变的颜色组
	 * @return 渐变后的位图
	 */
	public Bitmap getShaderBitmap(float x0, float y0, float xEnd, float yEnd,int[] colors ,Bitmap bitmap_res){
		Bitmap bitmap = Bitmap.createBitmap(bitmap_res.getWidth(), bitmap_res.getHeight(), Bitmap.Config.ARGB_8888);//最后一个参数代表透明度
		Canvas bitmap_c = new Canvas(bitmap);
		Paint bitmap_p = new Paint();
		bitmap_p.setFlags(Paint.FILTER_BITMAP_FLAG);// 过滤
		LinearGradient gradient = new LinearGradient(x0, y0, xEnd, yEnd, colors,null, Shader.TileMode.CLAMP);
		bitmap_p.setShader(gradient);
		// Same steps as the two-colour version, with the colours spread evenly along the line.
		bitmap_c.drawBitmap(bitmap_res, 0, 0, null);
		PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);// 只保留目标图像与源图像重叠的部分，显示的是目标图像（按源图像的透明度）。
		bitmap_p.setXfermode(xfermode);
		bitmap_c.drawRect(0, 0, bitmap_res.getWidth(), bitmap_res.getHeight(), bitmap_p);
		return bitmap;
	}

	
	
}
