/*
 * Builds a popup of tappable rows from ActionItems and shows it above or below an anchor view,
 * with an arrow at the anchor. addItem inflates one row per item, appends it to the item container
 * in order and gives it an ItemClickListener that holds the row's index and action id; the
 * listener uses the index to read the item back through getItem. show sets up the window through
 * BasePopup, measures the content and centres it on the screen. It then picks the placement, the
 * arrow and the animation style, shows the window at absolute coordinates and plays the grow-in
 * animation on the items. The package-private itemListener and dismissed fields are shared with
 * ItemClickListener.
 */
package com.valdaza.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valdaza.apps.AnimIds;
import com.valdaza.apps.AttrIds;
import com.valdaza.apps.LayoutIds;
import com.valdaza.apps.ViewIds;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class ActionPopup extends BasePopup implements
        PopupWindow.OnDismissListener {

    private boolean animated;
    /**
     * Number of rows added so far. It is both the index given to the next row's click listener and
     * that row's insertion position in itemContainer.
     */
    private int itemCount;
    /**
     * Items in the order they were added, so getItem(i) returns the item behind the row whose
     * listener holds index i.
     */
    private List items = new ArrayList();
    private ViewGroup itemContainer;
    private DismissCallback dismissCallback;
    ItemSelectListener itemListener;
    private LayoutInflater inflater;
    private ImageView upArrow;
    private ImageView downArrow;
    private Animation animation;
    /**
     * 1, 2 and 3 choose the left, right and center styles, and 4 picks one from the anchor's
     * position. Any other value leaves the window's animation style unchanged.
     */
    private int animationMode;
    /**
     * Cleared by show and set by ItemClickListener when a tap closes the popup.
     */
    boolean dismissed;

    /**
     * Inflates the popup layout once. The layout must contain the item container and both arrow
     * views, which addItem and show use without null checks.
     */
    public ActionPopup(Context context) {
        super(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        animation = AnimationUtils.loadAnimation(context,
                AnimIds.growIn);
        animation.setInterpolator(new AnimationInterpolator(this));

        contentView = (ViewGroup) inflater.inflate(LayoutIds.actionPopup,
                null);
        itemContainer = (ViewGroup) contentView
                .findViewById(ViewIds.itemContainer);
        upArrow = (ImageView) contentView
                .findViewById(ViewIds.upArrow);
        downArrow = (ImageView) contentView
                .findViewById(ViewIds.downArrow);
        contentView
                .setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // Goes through BasePopup so that its contentView field and the window both hold the
        // inflated layout.
        setContentView(contentView);
        animationMode = 4;
        animated = true;
        itemCount = 0;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to the item count minus one.
     */
    public final ActionItem getItem(int nIndex) {
        return (ActionItem) items.get(nIndex);
    }

    public final void addItem(ActionItem item) {
        items.add(item);
        String title = item.getTitle();
        Drawable icon = item.getIcon();
        View container = inflater.inflate(LayoutIds.actionItem, null);
        ImageView img = (ImageView) container
                .findViewById(ViewIds.icon);
        TextView text = (TextView) container
                .findViewById(ViewIds.title);
        if (icon != null)
            try {
                // Icons are scaled to a square whose side is the tooltip arrow width; at 320 dpi
                // that is 42 × 2 = 84 pixels per side.
                float width = TooltipPopup.getArrowWidth(context);
                float height = TooltipPopup.getArrowWidth(context);
                // A drawable that is not a BitmapDrawable throws ClassCastException here; the
                // catch below then shows the icon unscaled.
                Bitmap image = ((BitmapDrawable) icon).getBitmap();
                Bitmap scaledImage = Bitmap.createScaledBitmap(image,
                        (int) width, (int) height, true);
                img.setImageBitmap(scaledImage);
            } catch (OutOfMemoryError e) {
                img.setImageDrawable(icon);
            } catch (Exception e) {
                img.setImageDrawable(icon);
            }
        else
            img.setVisibility(View.GONE);
        if (title != null)
            text.setText(title);
        else
            text.setVisibility(View.GONE);
        // Read before itemCount is incremented, so the first row gets index 0.
        final int nIndex = itemCount;
        final int actionId = item.getActionId();
        container.setOnClickListener(new ItemClickListener(this, nIndex,
                actionId));
        container.setFocusable(true);
        container.setClickable(true);
        // Inserted at itemCount, after the items already added.
        itemContainer.addView(container, itemCount);
        itemCount++;
    }

    public final void setItemListener(ItemSelectListener listener) {
        itemListener = listener;
    }

    public final void show(View view) {
        // Must come first. It throws IllegalStateException when there is no content view, and it
        // reapplies the size, touch and background settings on every show.
        configureWindow();
        int arrowPos[] = new int[2];
        dismissed = false;
        view.getLocationOnScreen(arrowPos);
        Rect anchorRect = new Rect(arrowPos[0], arrowPos[1],
                arrowPos[0] + view.getWidth(), arrowPos[1] + view.getHeight());
        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int rootWidth = contentView.getMeasuredWidth();
        int rootHeight = contentView.getMeasuredHeight();
        @SuppressWarnings("deprecation")
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        // The popup is centred on the screen whatever the anchor's x. A 1080-pixel screen and a
        // 600-pixel-wide popup give xPos 240.
        int xPos = (screenWidth - rootWidth) / 2;
        // Placement starts directly above the anchor: anchor top 500 and popup height 300 give
        // yPos 200, while a popup 600 high would not fit and goes below.
        int yPos = anchorRect.top - rootHeight;
        boolean onTop = true;
        int

                topHeight = anchorRect.top;
        // Not enough room above the anchor: show the popup below it
        if (rootHeight > topHeight) {
            yPos = anchorRect.bottom;
            onTop = false;
        }
        int arrowId;
        // Above the anchor the downArrow view is shown; below it, the upArrow view.
        if (onTop)
            arrowId = ViewIds.downArrow;
        else
            arrowId = ViewIds.upArrow;
        int arrowPosX = anchorRect.centerX();
        View showArrow;
        if (arrowId == ViewIds.downArrow)
            showArrow = downArrow;
        else
            showArrow = upArrow;
        View hideArrow;
        if (arrowId == ViewIds.downArrow)
            hideArrow = upArrow;
        else
            hideArrow = downArrow;
        // Both arrows are positioned using the down arrow's measured width.
        int arrowWidth = downArrow.getMeasuredWidth();
        showArrow.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams param = (android.view.ViewGroup.MarginLayoutParams) showArrow
                .getLayoutParams();
        // The margin centres the arrow on the anchor's screen x: anchor centre 500 and arrow width
        // 40 give 480.
        param.leftMargin = arrowPosX - arrowWidth / 2;
        // INVISIBLE rather than GONE keeps the unused arrow's space in the layout.
        hideArrow.setVisibility(View.INVISIBLE);
        int xOffset = anchorRect.centerX() - downArrow.getMeasuredWidth() / 2;
        switch (animationMode) {
        case 1:
            popupWindow
                    .setAnimationStyle(onTop ? AttrIds.popUpLeft
                            : AttrIds.popDownLeft);
            break;
        case 2:
            popupWindow
                    .setAnimationStyle(onTop ? AttrIds.popUpRight
                            : AttrIds.popDownRight);
            break;
        case 3:
            popupWindow
                    .setAnimationStyle(onTop ? AttrIds.popUpCenter
                            : AttrIds.popDownCenter);
            break;
        // On a 1080-pixel screen the bounds are 270 and 810. An xOffset of 200 picks left, 500
        // picks center, and 810 or more picks right.
        case 4:
            // Pick the animation by where the anchor lies on the screen
            if (xOffset <= screenWidth / 4)
                popupWindow
                        .setAnimationStyle(onTop ? AttrIds.popUpLeft
                                : AttrIds.popDownLeft);
            else if (xOffset > screenWidth / 4
                    && xOffset < screenWidth / 4 * 3)
                popupWindow
                        .setAnimationStyle(onTop ? AttrIds.popUpCenter
                                : AttrIds.popDownCenter);
            else
                popupWindow
                        .setAnimationStyle(onTop ? AttrIds.popUpRight
                                : AttrIds.popDownRight);
            break;
        default:
            break;
        }
        // With no gravity, the x and y values are absolute screen coordinates.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xPos, yPos);
        // The grow-in animation plays on the item container, not on the whole window.
        if (animated)
            itemContainer.startAnimation(animation);
    }

    @Override
    public final void onDismiss() {
        if (!dismissed && dismissCallback != null)
            ;
    }

}
