/*
 * Shows an image and records finger strokes as paths drawn on top of it. Each touch goes to
 * gestureDetector first. ACTION_DOWN stores the start point, and the first ACTION_MOVE opens a
 * path from that point and stores it with the current brush. Any other action ends the stroke.
 * paths and paints are parallel lists that onDraw walks after the image, and DrawState.pathCount
 * counts the strokes until clear resets it.
 */
package com.fensalix.garden.photo.frames;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import drawing.core.DrawState;

import java.util.ArrayList;

/**
 * Shows the photo and draws finger strokes over it, each stroke with the brush effect chosen when
 * it began. A tap without a move draws nothing.
 */
public class DrawView extends ImageView {
    GestureDetector gestureDetector;
    /**
     * Index i of paths is drawn with index i of paints; entries are added together and cleared
     * together.
     */
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Paint> paints = new ArrayList<>();
    /**
     * Default brush: 8 pixels wide, with a solid colour and no effect.
     */
    private Paint brush = newBrush(0xFFE91E63, 8);
    private Path stroke;
    /**
     * The down position; it becomes the first point of a stroke only if a move follows.
     */
    private float startX, startY;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawable(Context context, Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void clear() {
        paths.clear();
        paints.clear();
        // The shared stroke count is reset along with the lists so the two stay consistent.
        DrawState.pathCount = 0;
        invalidate();
    }

    /** Later strokes get the effect: THIRD a soft glow, FOURTH dashes, FIFTH a jagged line. */
    public void applyEffect(EffectKind kind) {
        // Any kind other than THIRD or FOURTH, FIFTH included, gets the jagged brush.
        if (kind == EffectKind.THIRD) {
            // A new Paint replaces brush instead of changing the old one, so strokes already drawn
            // keep their look.
            brush = newBrush(0xFFFFC107, 16);
            brush.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        } else if (kind == EffectKind.FOURTH) {
            brush = newBrush(0xFF2196F3, 8);
            brush.setPathEffect(new DashPathEffect(new float[]{24, 16}, 0));
        } else {
            brush = newBrush(0xFF4CAF50, 6);
            brush.setPathEffect(new DiscretePathEffect(12, 10));
        }
    }

    private static Paint newBrush(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An event the detector consumes never reaches the drawing code below.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The path is created only on the first move, which is why a tap adds no stroke.
            if (stroke == null) {
                stroke = new Path();
                stroke.moveTo(startX, startY);
                paths.add(stroke);
                paints.add(brush);
                DrawState.pathCount++;
            }
            stroke.lineTo(event.getX(), event.getY());
            invalidate();
        } else {
            // UP, CANCEL and any other action end the stroke; the next move starts a new one.
            stroke = null;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are drawn in the order they were made, so later ones cover earlier ones.
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
