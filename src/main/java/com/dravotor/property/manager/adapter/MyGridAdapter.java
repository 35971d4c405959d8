/*
 * Grid adapter that builds each image URL by concatenating baseUrl with a file name from the list
 * and downloads it through the shared ApiHttpClient. The image view's tag records which URL the
 * cell is showing or loading. Both getView and the download callback check that tag, so a recycled
 * cell never shows another position's image.
 */
package com.dravotor.property.manager.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.tools.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

/**
 * 事件图片网格: 每张图片从 baseUrl + 文件名 下载显示
 */
public class MyGridAdapter extends BaseAdapter {

	private List<String> files;
	private String baseUrl;
	private LayoutInflater mLayoutInflater;

	public MyGridAdapter(List<String> files, String baseUrl, Context context) {
		this.files = files;
		this.baseUrl = baseUrl;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return files == null ? 0 : files.size();
	}

	@Override
	public String getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.griditem_albul, parent, false);
		}
		final ImageView imageView = (ImageView) convertView.findViewById(R.id.album_image);
		final String url = baseUrl + files.get(position);
		// The same URL is already bound to this cell, so the download is not repeated.
		if (url.equals(imageView.getTag())) {
			return convertView;
		}
		imageView.setTag(url);
		// Cleared first, so a recycled cell doesn't keep showing the previous position's image
		// while the new one loads.
		imageView.setImageDrawable(null);
		ApiHttpClient.getHttpClient().get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// By the time the response arrives, the cell may have been rebound to another URL;
				// in that case the bytes are dropped.
				if (url.equals(imageView.getTag())) {
					imageView.setImageBitmap(BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length));
				}
			}

			// On failure the cell stays empty.
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
		return convertView;
	}
}
