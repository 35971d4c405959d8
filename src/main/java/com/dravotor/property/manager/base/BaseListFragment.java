/*
 * Abstract paged list fragment; subclasses supply the adapter, the request, the parser and the
 * cache key. A pull to refresh resets to page 0, and scrolling to the bottom requests the next
 * page. requestData either calls sendRequestData or, when offline, shows the cached list; mHandler
 * turns responses into rows and on failure undoes the page step. mState gates paging:
 * STATE_LOADING blocks new page requests while one is in flight, STATE_NOMORE stops them after a
 * short page, and executeOnLoadFinish returns a state still marked loading to STATE_NONE.
 */
package com.dravotor.property.manager.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.bean.result.NetReqResult;
import com.dravotor.property.manager.tools.TLog;
import com.dravotor.property.manager.util.TDevice;
import com.dravotor.property.manager.util.UIHelper;
import com.dravotor.property.manager.widget.EmptyLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;

/**
 * 分页列表Fragment基类: 下拉刷新重新加载第一页, 滚动到底部加载下一页; 每页按getCacheKeyPrefix()缓存, 无网络时显示缓存
 */
public abstract class BaseListFragment<T extends Entity> extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	/** 每页条数, 不足一页即为最后一页 **/
	protected static final int PAGE_SIZE = 10;

	protected static final int STATE_NONE = 0;
	protected static final int STATE_LOADING = 1;
	protected static final int STATE_NOMORE = 2;

	protected SwipeRefreshLayout mSwipeRefreshLayout;
	protected ListView mListView;
	protected EmptyLayout mErrorLayout;
	protected ListBaseAdapter<T> mAdapter;
	/** 当前页, 从0开始 **/
	protected int mCurrentPage = 0;
	protected int mState = STATE_NONE;

	protected AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				// Any exception while parsing or adding rows goes to onFailure, so a malformed
				// page undoes the page step just like a network error.
				ListEntity<T> list = parseList(new ByteArrayInputStream(responseBody));
				// Results carrying a code other than 200 are treated as failures. A 401 also shows
				// a toast and opens the login screen first.
				if (list instanceof NetReqResult && !((NetReqResult) list).OK()) {
					if (((NetReqResult) list).TokenInvalid()) {
						UIHelper.ToastMessage(getActivity(), "账号异地登录,需要重新登录");
						UIHelper.showLoginActivity(getActivity());
					}
					onFailure(statusCode, headers, responseBody, null);
					return;
				}
				// Only successful results reach the cache, so an error response never overwrites
				// the last good page.
				saveCache(list);
				executeOnLoadDataSuccess(list.getList());
				executeOnLoadFinish();
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// Undoes the increment made before the request, so the next scroll retries the same
			// page. For example, failing on page 2 returns mCurrentPage to 1, and the next bottom
			// scroll asks for page 2 again.
			if (mCurrentPage > 0) {
				mCurrentPage--;
			}
			// Rows already shown stay visible; the error layout covers the list only when nothing
			// has loaded.
			if (mAdapter.getCount() == 0) {
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
			executeOnLoadFinish();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pull_refresh_listview, container, false);
		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
		mListView = (ListView) view.findViewById(R.id.listview);
		mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mListView.setOnItemClickListener(this);
		mListView.setOnScrollListener(this);
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
		// mAdapter survives a view recreation, such as returning from the back stack; in that case
		// the existing rows are reused without a new request.
		if (mAdapter == null) {
			mAdapter = getListAdapter();
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			requestData();
		} else {
			mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
		}
		mListView.setAdapter(mAdapter);
		return view;
	}

	protected abstract ListBaseAdapter<T> getListAdapter();

	protected abstract String getCacheKeyPrefix();

	protected abstract ListEntity<T> parseList(InputStream is) throws Exception;

	protected abstract ListEntity<T> readList(Serializable seri);

	protected abstract void sendRequestData();

	/**
	 * 有网络时请求当前页, 否则显示当前页的缓存
	 */
	protected void requestData() {
		// Set before sending, so onScrollStateChanged cannot start a second page request while
		// this one runs.
		mState = STATE_LOADING;
		if (TDevice.hasInternet()) {
			sendRequestData();
			return;
		}
		// The cache file is named by the prefix alone, so it holds whichever page was saved last,
		// and that is what gets shown for the current page.
		ListEntity<T> cached = readCache();
		if (cached != null) {
			executeOnLoadDataSuccess(cached.getList());
		} else if (mAdapter.getCount() == 0) {
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
		}
		executeOnLoadFinish();
	}

	protected void executeOnLoadDataSuccess(List<T> data) {
		mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
		// Page 0 replaces the rows; later pages append to them.
		if (mCurrentPage == 0) {
			mAdapter.clear();
		}
		mAdapter.addData(data);
		// A page shorter than PAGE_SIZE ends paging. For example, 7 rows give STATE_NOMORE, while
		// exactly 10 leave STATE_NONE, and the next bottom scroll asks for a page that may come
		// back empty.
		mState = data.size() < PAGE_SIZE ? STATE_NOMORE : STATE_NONE;
	}

	protected void executeOnLoadFinish() {
		mSwipeRefreshLayout.setRefreshing(false);
		// Only a load still marked as in flight is released; a STATE_NOMORE set by
		// executeOnLoadDataSuccess is kept.
		if (mState == STATE_LOADING) {
			mState = STATE_NONE;
		}
	}

	@Override
	public void onRefresh() {
		// requestData sets the state again, so a list that reached STATE_NOMORE can page once more
		// after a refresh.
		mCurrentPage = 0;
		requestData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// No paging while the list is empty, while a request is in flight, or after the last page.
		if (mAdapter == null || mAdapter.getCount() == 0 || mState != STATE_NONE) {
			return;
		}
		// The list is at the bottom when the last visible position reaches the final row. For
		// example, with 10 rows, position 9 triggers page 1.
		if (view.getLastVisiblePosition() >= view.getCount() - 1) {
			mCurrentPage++;
			requestData();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private File getCacheFile() {
		return new File(getActivity().getCacheDir(), getCacheKeyPrefix());
	}

	private void saveCache(ListEntity<T> list) {
		try {
			// Uses Java serialization, so the ListEntity implementation and its contents must be
			// Serializable. Failures are only logged, and the load still counts as successful.
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getCacheFile()));
			out.writeObject(list);
			out.close();
		} catch (Exception e) {
			TLog.log("BaseListFragment", "保存缓存失败：" + e.getMessage());
		}
	}

	private ListEntity<T> readCache() {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(getCacheFile()));
			try {
				return readList((Serializable) in.readObject());
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// A missing, unreadable or incompatible cache file reads as no cache.
			return null;
		}
	}
}
