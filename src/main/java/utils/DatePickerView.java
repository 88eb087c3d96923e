/*
 * Draws a vertical wheel of text items: the selected item sits in the centre at full size and
 * opacity, and its neighbours shrink and fade with distance. Dragging changes scrollOffset. Each
 * time the offset passes half a row height, the selection steps by one, either by rotating the
 * list (looping mode) or by moving selectedIndex (non-looping mode). On release, a Timer task
 * posts a message every 10 ms to a Handler, which eases scrollOffset back to zero and then reports
 * the centred item to OnSelectListener. All sizes come from the measured height, so nothing is
 * drawn before the first onMeasure.
 */
package utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvelio.base.R;

import app.common.util.text.TextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ClassName:DatePickerView
 * PackageName:utils
 * <p>
 * Function: 带动画的日期选择器，支持无限滚动
 */

public class DatePickerView extends View {
    public Context context;// 上下文

    /**
     * Non-null only while a settle animation is scheduled; a new touch-down cancels it.
     */
    public ScrollTask scrollTask;// 自定义任务
    public Timer timer;// 定时器
    public Paint textPaint;// 中间文字绘画
    public Paint sidePaint;// 两侧文字绘画
    public float lastTouchY;// 页面上次点击位置Y坐标

    public int viewWidth;// view宽
    public int viewHeight;// view高
    /**
     * Vertical shift of every row, in pixels; a positive value moves the text down. While dragging
     * it stays near half a row height or less, because crossing that point steps the selection and
     * removes a full row.
     */
    public float scrollOffset = 0;// 页面滚动的偏移量

    public boolean isLoop = true;// 默认会循环
    public boolean canScroll = true;// 可滚动
    /**
     * Set by onMeasure; onDraw draws nothing until then, because the sizes it uses are derived
     * there.
     */
    public boolean initialized = false;// 是否初始化满足大小

    public List<String> items;// 日期数据
    public OnSelectListener onSelectListener;// 自定义选择监听器
    public int selectedIndex;// 当前选择的位置索引

    /**
     * Defaults only. onMeasure replaces both with values derived from the view height.
     */
    public float maxTextSize = 80;// 两侧文字最大字体
    public float minTextSize = 40;// 两侧文字最小字体
    public float maxAlpha = 255;// 文字最大透明度
    public float minAlpha = 120;// 文字最小透明度

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        timer = new Timer();
        items = new ArrayList<>();

        // 绘画中间文字
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);//填充
        textPaint.setTextAlign(Paint.Align.CENTER);//居中对齐
        textPaint.setColor(ContextCompat.getColor(this.context, R.color.black_three));// 中间文字颜色
        // 绘画两侧文字
        sidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sidePaint.setStyle(Paint.Style.FILL);//填充
        sidePaint.setTextAlign(Paint.Align.CENTER);//居中对齐
        sidePaint.setColor(ContextCompat.getColor(this.context, R.color.gray1));// 两侧文字颜色
    }

    /**
     * 将第一个值移到末尾
     */
    public final void moveFirstToLast() {
        // No-op when looping is off; otherwise the list must be non-empty. Rotating the data
        // instead of the index keeps the selected slot fixed, so rows stay available on both
        // sides.
        if (isLoop) {
            String str = items.get(0);
            items.remove(0);
            items.add(str);
        }
    }

    /**
     * 将最后一个值移到开头
     */
    public final void moveLastToFirst() {
        // The same rotation in the opposite direction, also a no-op when looping is off.
        if (isLoop) {
            String origin = (String) TextHelper.getCircular(items,-1);//获取倒数第一个值
            items.remove(items.size() - 1);
            items.add(0, origin);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When scrolling is disabled the event is not dispatched at all and false is returned, so
        // the view neither handles nor consumes the gesture.
        return this.canScroll && super.dispatchTouchEvent(event);
    }

    /**
     * 功能内容：滚动相关视图绘画
     * 调用时机：invalidate()
     * @param canvas 画布
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (initialized && !items.isEmpty()) {
            // The slide height is a quarter of the view height. The centre item reaches full size
            // only when scrollOffset is 0.
            float scale = calculateScale(viewHeight / 4f, scrollOffset);// 获取缩放值
            float textSize = TextHelper.interpolate(maxTextSize,minTextSize,scale,minTextSize);
            textPaint.setTextSize(textSize);//根据百分比设置字体大小
            float textAlpha = TextHelper.interpolate(maxAlpha,minAlpha,scale,minAlpha);
            textPaint.setAlpha((int)textAlpha);// 设置百分比透明度

            float x = (float) (viewWidth / 2d);
            float y = (float) (viewHeight / 2d + scrollOffset);
            Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
            // Subtracting the mean of the top and bottom font metrics centres the glyphs
            // vertically on y, instead of placing the baseline there.
            float baseline = (float) (y - (metrics.top / 2d + metrics.bottom / 2d));
            canvas.drawText(items.get(selectedIndex), x, baseline, textPaint);//绘画中间选中的文字
            // Rows are drawn outward from the selected index until either end of the list is
            // reached.
            for (int i = 1; selectedIndex - i >= 0; i++) {//绘画上半部分的文字
                drawItem(canvas, i, -1);
            }
            for (int i = 1; selectedIndex + i < items.size(); i++) {//绘画下半部分的文字
                drawItem(canvas, i, 1);
            }
        }
    }

    /**
     * 获取绘画中的缩放值
     * @param slideHeight 提前设置的缩放高度
     * @param offset 实时滑动偏移量
     * @return 缩放值
     */
    public final float calculateScale(float slideHeight, float offset) {
        // Parabolic falloff clamped at 0. Example: in a 700-pixel view the slide height is 175, so
        // an offset of 87.5 gives 1 minus 0.25, which is 0.75, and any offset of 175 or more gives
        // 0.
        float scale = (float) (1 - Math.pow(offset / slideHeight, 2));
        return scale < 0 ? 0 : scale;
    }

    /**
     * 代码测量原有xml定义控件大小后调用
     * 功能内容：修改高宽数据
     * @param widthMeasureSpec 宽
     * @param heightMeasureSpec 高
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();// 获取控件高度
        viewWidth = getMeasuredWidth();// 获取控件宽度

        // Example: a 700-pixel-high view gives 100 and about 45.5, so a row (minTextSize times
        // 2.8) is about 127 pixels.
        maxTextSize = viewHeight / 7f;
        minTextSize = maxTextSize / 2.2f;

        initialized = true;
        invalidate();//刷新视图
    }

    /**
     * 功能内容：滚动相关动作的控制
     * @param event 事件
     * @return 默认true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:// 按下
                if (scrollTask != null) {
                    scrollTask.cancel();// 停止滚动
                    scrollTask = null;
                }
                lastTouchY = event.getY();// 获取被按下的Y轴值
                break;
            case MotionEvent.ACTION_MOVE:// 移动
                //当前滚动的偏移量为手指动过的偏移量
                scrollOffset += event.getY() - lastTouchY;
                //向下拖动超过半个行高时，将最后一项移到第一个位置
                if (scrollOffset > minTextSize * 2.8f / 2) {
                    // At the first item without looping, the offset may keep growing, but the
                    // selection cannot step further.
                    if(!isLoop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if(!isLoop) {
                        selectedIndex--;
                    }
                    // In looping mode the index stays put and the list rotates instead. A full row
                    // is then removed from the offset so the drawn text does not jump.
                    moveLastToFirst();
                    scrollOffset -= minTextSize * 2.8f;
                } else if (scrollOffset < -minTextSize * 2.8f / 2) {//向上拖动超过半个行高时，将第一项移到最后
                    if(!isLoop && selectedIndex == items.size() - 1){
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if(!isLoop) {
                        selectedIndex++;
                    }
                    moveFirstToLast();
                    scrollOffset += minTextSize * 2.8f;
                }
                // Updated on every move so that each event adds only its own delta.
                lastTouchY = event.getY();
                invalidate();//刷新视图
                break;
            case MotionEvent.ACTION_UP:// 抬起
                // A release with no movement leaves nothing to settle and fires no selection
                // callback.
                if (Math.abs(scrollOffset) < 0.0001) {//滚动距离很小不必要再移动
                    scrollOffset = 0;//滚动偏移值初始化为0
                } else {
                    if (scrollTask != null) {
                        scrollTask.cancel();
                        scrollTask = null;
                    }
                    // Any earlier task is cancelled first so that two tasks never drive the offset
                    // at once. The first tick runs immediately.
                    scrollTask = new ScrollTask(handler);
                    timer.schedule(scrollTask, 0, 10);//每隔10毫秒跑一次
                }
                break;
        }
        return true;
    }

    /**
     * 自定义任务
     */
    public class ScrollTask extends TimerTask {
        public Handler handler;// 异步处理消息、发送消息、处理消息的Handler

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        /**
         * 功能内容：每隔10毫秒跑一次
         */
        @Override
        public void run() {
            // Runs on the Timer's own thread, so it only posts a message; the offset is changed in
            // handleMessage.
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the view and handles messages there.
     */
    public Handler handler = new Handler() {//每隔10毫秒跑一次的处理接收方法
        @Override
        public void handleMessage(Message msg) {
            //已经滚到中间了，不需要再滚动了
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;//直接设scrollOffset为0，让它居中
                // The listener fires only while a task is active, so messages still queued after
                // cancelling cannot report the selection twice.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    if (onSelectListener != null) {//已经选择结束了，回调这个方法
                        onSelectListener.onItemSelected(items.get(selectedIndex));
                    }
                }
            } else {
                // Moves 10 pixels toward zero on each tick. Example: 35 becomes 25, then 15, then
                // 5, then snaps to 0 and the task stops.
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * 10;//渐渐归位
            }
            invalidate();//刷新视图
        }
    };

    /**
     * 功能内容：绘画可滚动文字
     * @param canvas 画布
     * @param position 滚动位置
     * @param type -1 向上（第一个）1 向下（最后一个）
     */
    public final void drawItem(Canvas canvas, int position, int type) {
        // Distance from the centre for the row that is position steps away in direction type.
        // Because y adds type times this value, every row ends up shifted by the same scrollOffset
        // as the centre. Example: with a 127-pixel row and scrollOffset 20, the row above sits 107
        // pixels from the centre and the row below 147.
        float spaceOffset = minTextSize * 2.8f * position + scrollOffset * type;//间距计算

        float scale = calculateScale(viewHeight / 4f, spaceOffset);
        float textSize = TextHelper.interpolate(maxTextSize,minTextSize,scale,minTextSize);
        sidePaint.setTextSize(textSize);//根据百分比设置字体大小
        float textAlpha = TextHelper.interpolate(maxAlpha,minAlpha,scale,minAlpha);
        sidePaint.setAlpha((int)textAlpha);// 设置百分比透明度

        float y = (float)(viewHeight / 2d + type * spaceOffset);
        Paint.FontMetricsInt metrics = sidePaint.getFontMetricsInt();
        float baseline = (float) (y - (metrics.top / 2d + metrics.bottom / 2d));
        int translateAmount = position * type;
        // position times type is the index offset: negative above the selection, positive below
        // it.
        canvas.drawText(items.get(selectedIndex + translateAmount), (float)(viewWidth / 2d), baseline, sidePaint);
    }

    /**
     * 是否循环滚动
     * @param isLoop 是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * 是否可滚动
     * @param canScroll 是否可滚动
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 设置滚动日期对应的数据
     * @param data 需要滚动的列表数据
     */
    public void setData(List<String> data) {
        // Keeps the given list itself, so later rotations reorder the caller's list. The starting
        // selection is a quarter of the size; for example, 24 entries select index 6.
        items = data;
        selectedIndex = data.size() / 4;//默认选中列表四分之一处
        invalidate();
    }

    /**
     * 设置选中的项
     * @param selected 选中的项
     */
    public void setSelected(int selected) {
        // In looping mode the list is rotated until the chosen item sits at index size/2. Example:
        // with 12 items, selecting 9 gives a distance of 6 minus 9, so three moves to the end, and
        // the chosen item lands at index 6.
        selectedIndex = selected;
        if (isLoop) {
            int distance = items.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    moveFirstToLast();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    moveLastToFirst();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * 通过日期字符串设置选中的项
     * @param selected 选中的日期字符串
     */
    public void setSelected(String selected) {
        // Matches by exact text, so the string's format must equal the entries' format. When
        // nothing matches, the selection and the list are left unchanged and no redraw is
        // requested.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * 选择后回调
     */
    public interface OnSelectListener {
        void onItemSelected(String text);
    }

    /**
     * 设置选择后回调
     * @param onSelectListener 选择后回调
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
