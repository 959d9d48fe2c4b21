/*
 * Scanner viewfinder for the ZXing barcode scanner view. It draws coloured corner brackets on the
 * framing rectangle and a mask outside it. Inside, it draws either the result bitmap or an
 * animated gradient laser line with candidate points. onDraw uses the parent's framingRect,
 * previewSize, paint, colours and point lists. While scanning, it schedules its own redraw every
 * 16 ms for the frame area only. laserLinePosition carries the line's offset from one frame to the
 * next.
 */
package com.ixvomex.dianxiaogua.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.ixvomex.dianxiaogua.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 取景框
 */
public class QrView extends ViewfinderView {
    /**
     * Rebuilt on every scanning frame to follow the moving line.
     */
    public LinearGradient linearGradient;
    /**
     * Pixel offset of the laser line below the frame top. It grows by 8 each frame and wraps to 0.
     */
    public int laserLinePosition = 0;
    private int cornerLength;
    //扫描线位置及扫描位置颜色
    public int[] colors = new int[]{0x27B14D, 0xFF27B14D, 0x27B14D};
    /**
     * Gradient stops for the three colours: start, middle and end.
     */
    public float[] position = new float[]{0f, .5f, 1f};

    public QrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        //将扫描框四个直角边设为15dp
        cornerLength = (int) (15 * density);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // refreshSizes fills the frame rect and the preview size. Until then they are null and
        // nothing is drawn.
        refreshSizes();
        if (framingRect == null || previewSize == null) {
            return;
        }
        //扫描框边角宽高
        int edgeSize = 15;
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        //设置边角颜色
        paint.setColor(getResources().getColor(R.color.basecolor));

        /*
         * 绘制扫描框四个边的像素
         * 左上直角边
         */
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + cornerLength, framingRect.top + edgeSize, paint);
        // Each corner is a pair of rectangles: a horizontal arm cornerLength by edgeSize and a
        // vertical arm edgeSize by cornerLength, both inside framingRect.
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + edgeSize, framingRect.top + cornerLength, paint);

        //右上直角边
        canvas.drawRect(framingRect.right - cornerLength, framingRect.top, framingRect.right,
                framingRect.top + edgeSize, paint);
        // The second rectangle of each pair is the vertical arm, edgeSize wide and cornerLength
        // tall, placed inside the frame edge.
        canvas.drawRect(framingRect.right - edgeSize, framingRect.top, framingRect.right,
                framingRect.top + cornerLength, paint);

        //左下直角边
        canvas.drawRect(framingRect.left, framingRect.bottom - edgeSize, framingRect.left + cornerLength,
                framingRect.bottom, paint);
        canvas.drawRect(framingRect.left, framingRect.bottom - cornerLength,
                framingRect.left + edgeSize, framingRect.bottom, paint);

        //右下直角边
        canvas.drawRect(framingRect.right - cornerLength, framingRect.bottom - edgeSize, framingRect.right,
                framingRect.bottom, paint);
        canvas.drawRect(framingRect.right - edgeSize, framingRect.bottom - cornerLength,
                framingRect.right, framingRect.bottom, paint);

        //画扫描框外部的遮罩层
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Top band at full width, left and right bands between frame top and bottom, bottom band
        // at full width. Together they cover everything outside the frame without overlap.
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom, paint);
        canvas.drawRect(framingRect.right, framingRect.top, width, framingRect.bottom, paint);
        canvas.drawRect(0, framingRect.bottom, width, height, paint);

        if (resultBitmap != null) {
            //画中间图片
            paint.setAlpha(160);
            // The result image is scaled to fill the frame at alpha 160 of 255.
            canvas.drawBitmap(resultBitmap, null, framingRect, paint);
        } else {
            //设置扫描线位置和颜色
            laserLinePosition += 8;
            // For example, with a 600 px frame the line steps 8, 16 and so on to 592, then resets
            // at 600. That is 75 frames per sweep, about 1.2 s at 16 ms.
            if (laserLinePosition >= framingRect.height()) {
                laserLinePosition = 0;
            }
            // The gradient runs mostly left to right across the 10 px tall band, so the line is
            // solid in the middle and fades at its ends.
            linearGradient = new LinearGradient(framingRect.left + 1, framingRect.top + laserLinePosition,
                    framingRect.right - 1, (framingRect.top) + 10 + laserLinePosition,
                    colors, position, Shader.TileMode.CLAMP);
            //绘制扫描线
            paint.setShader(linearGradient);
            canvas.drawRect(framingRect.left + 1, framingRect.top + laserLinePosition, framingRect.right - 1,
                    framingRect.top + 10 + laserLinePosition, paint);
            // Cleared so the point circles below use a plain colour, not the gradient.
            paint.setShader(null);

            // Maps preview coordinates into the frame. For example, a 600 px frame over a 1200 px
            // preview gives 0.5, so a point at x = 400 lands at frame left + 200.
            float scaleX = framingRect.width() / (float) previewSize.width;
            float scaleY = framingRect.height() / (float) previewSize.height;

            // Local copies are needed because both fields are swapped below, before drawing.
            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = framingRect.left;
            int frameTop = framingRect.top;
            // With no new points, the older set is still drawn this frame from currentLast, then
            // dropped.
            if (currentPossible.isEmpty()) {
                //存留的点置空
                lastPossibleResultPoints = null;
            } else {
                //将点的集合置空，准备重新绘制

                possibleResultPoints = new ArrayList<ResultPoint>(5);
                // This frame's points become next frame's fading set, and a fresh list gathers new
                // ones.
                lastPossibleResultPoints = currentPossible;
                paint.setColor(resultPointColor);
                paint.setAlpha(160);
                for (ResultPoint point : currentPossible) {
                    //点的中心以及圆点半径
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            6.0f, paint);
                }
            }
            // Older points are drawn smaller and fainter: radius 3 at alpha 80.
            if (currentLast != null) {
                paint.setColor(resultPointColor);
                paint.setAlpha(80);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            3.0f,
                            paint);
                }
            }

            // 只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(16L, framingRect.left, framingRect.top,
                    framingRect.right, framingRect.bottom);

        }
    }
}
