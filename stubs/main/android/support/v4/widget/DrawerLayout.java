// Stand-in for the Android support library's DrawerLayout, which no registry reached here serves:
// the child laid at start is the drawer; it starts closed and is shown over the content when opened.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public interface DrawerListener {
		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);
	}

	private View mDrawer;
	private Drawable mShadow;
	private DrawerListener mListener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (((LayoutParams) child.getLayoutParams()).gravity == GravityCompat.START) {
				mDrawer = child;
				child.setVisibility(GONE);
			}
		}
	}

	public void setDrawerShadow(int resId, int gravity) {
		mShadow = getResources().getDrawable(resId, null);
		invalidate();
	}

	public void setDrawerListener(DrawerListener listener) {
		mListener = listener;
	}

	public boolean isDrawerOpen(View drawer) {
		return drawer.getVisibility() == VISIBLE;
	}

	/**
	 * The gravity is ignored and the drawer found in onFinishInflate is used, whereas the support
	 * library looks up the drawer at that gravity. Here, open just means visible.
	 */
	public boolean isDrawerOpen(int gravity) {
		return isDrawerOpen(mDrawer);
	}

	public void openDrawer(View drawer) {
		if (!isDrawerOpen(drawer)) {
			drawer.setVisibility(VISIBLE);
			if (mListener != null) {
				mListener.onDrawerOpened(drawer);
			}
		}
	}

	public void openDrawer(int gravity) {
		openDrawer(mDrawer);
	}

	public void closeDrawer(View drawer) {
		if (isDrawerOpen(drawer)) {
			drawer.setVisibility(GONE);
			if (mListener != null) {
				mListener.onDrawerClosed(drawer);
			}
		}
	}

	public void closeDrawer(int gravity) {
		closeDrawer(mDrawer);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mShadow != null && mDrawer != null && isDrawerOpen(mDrawer)) {
			mShadow.setBounds(mDrawer.getRight(), 0,
					mDrawer.getRight() + mShadow.getIntrinsicWidth(), getHeight());
			mShadow.draw(canvas);
		}
	}
}
