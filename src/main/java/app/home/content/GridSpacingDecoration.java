/*
 * Gives grid items even gaps by setting each item's offsets from its adapter position and the
 * column that position falls in.
 */
package app.home.content;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration{

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is taken straight from the position, so this assumes each item takes exactly
        // one span and rows fill left to right.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30. Inner gaps (10+20, 20+10) and both outer edges are then all 30, and each
            // cell gives up the same 40 of width.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                //top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }else{
            // Without edges, spanCount 3 and spacing 30 give left 0, 10, 20 and right 20, 10, 0.
            // That leaves 30 between columns and nothing at the sides.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;//item position >= spanCount,top edge exist
            }
        }
    }
}
