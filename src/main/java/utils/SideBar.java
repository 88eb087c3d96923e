/*
 * Vertical index strip that maps the height of a touch to one of 27 fixed entries, highlights the
 * touched entry, and scrolls a city list to that entry's section. When a touch reaches a new slot,
 * the strip asks the list adapter for the section's first position and selects it; the adapter is
 * reached through the listener cast to CitySideBarListener. An optional hint TextView shows the
 * entry meanwhile. Lifting the finger clears the highlight and hides the hint.
 */
package utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torvelio.base.R;

import app.home.content.CitySideBarListener;

public class SideBar extends View {

    public OnTouchingLetterChangedListener listener;
    public TextView hintView;
    /**
     * Static, so every instance shares it. Its length sets both the slot count and the slot height
     * in onDraw.
     */
    public static String[] letters = {"", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "#"};
    /**
     * -1 while no finger is down; otherwise the slot that is drawn highlighted.
     */
    public int touchedIndex = -1;
    public Paint paint = new Paint();

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldIndex = touchedIndex;
        OnTouchingLetterChangedListener currentListener = listener;
        // Proportional slot. Example: a height of 540 and y of 100 give 100 / 540 × 27 = 5. A y
        // past the bottom gives 27 or more, which the range check below ignores.
        int index = (int) (y / getHeight() * letters.length);
        switch (action) {
            // Only ACTION_UP ends the touch; every other action, DOWN and MOVE included, goes to
            // the default branch.
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                touchedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(R.color.white);
                // Work happens only when the finger enters a different slot, so moving within one
                // slot does not scroll the list again.
                if (oldIndex != index) {
                    if (index >= 0 && index < letters.length) {
                        if (currentListener != null) {
                            // 列表定位到该字母对应的第一项
                            String letter = letters[index];
                            // The listener must be a CitySideBarListener, or this cast throws
                            // ClassCastException. When the adapter returns -1, the list is left
                            // where it is.
                            CitySideBarListener sideBarListener = (CitySideBarListener) currentListener;
                            int positionForSection = sideBarListener.activity.listAdapter.getPositionForSection(letter.charAt(0));
                            if (positionForSection != -1) {
                                sideBarListener.activity.listView.setSelection(positionForSection);
                            }
                        }
                        if (hintView != null) {
                            hintView.setText(letters[index]);
                            hintView.setVisibility(View.VISIBLE);
                        }

                        touchedIndex = index;
                        invalidate();
                    }
                }
                break;
        }
        // Always returns true, so the touch is always reported as handled.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division, so any remainder of the height is left unused below the last entry.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.rgb(33, 65, 98));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(20);

            if (i == touchedIndex) {
                paint.setColor(Color.parseColor(""));
                paint.setFakeBoldText(true);
            }

            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // Places the baseline at the bottom of slot i.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Reset so that the highlight colour and fake bold of one entry do not carry into the
            // next; the base settings are reapplied at the top of each pass.
            paint.reset();
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; the concrete listener is used only through the CitySideBarListener cast
     * in dispatchTouchEvent.
     */
    public interface OnTouchingLetterChangedListener {
    }

    public void setTextView(TextView textView) {
        this.hintView = textView;
    }

}
