/*
 * Holds scroll state in one of two modes. fling() sets mode 1 and derives a duration and a clamped
 * end point from the launch velocity. startScroll() sets mode 0 to move a fixed offset over a
 * given duration. Both record the start time from AnimationUtils and clear finished. When the
 * class loads, it fills two 101-entry spline tables. With flywheel on, a fling started while
 * another is unfinished can add the running velocity along the old direction.
 */
package app.ui.expand;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import app.text.Strings;
import kotlin.math.MathKt;

public final class FlingScroller {

    /**
     * Equals ln(0.78)/ln(0.9), about 2.358; the fling formulas divide by its distance from 1,
     * about 1.358.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    public static final float[] SPLINE_POSITION;
    public static final float[] SPLINE_VELOCITY;

    static {
        SPLINE_POSITION = new float[101];
        SPLINE_VELOCITY = new float[101];
        float x_min = 0.0f;
        float y_min = 0.0f;

        // Tabulates the fling spline by bisection for each sampled value.
        for (int i = 0; i < 100; ++i) {
            final float alpha = i / 100.0f;
            float x_max = 1.0f;

            float x;
            float coef;
            float tx;
            float dx;
            while (true) {
                x = (x_max - x_min) / 2.0f + x_min;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * 0.175f + 0.35000002f * x) + x * x * x;
                dx = tx - alpha;

                // Bisection stops once the curve is within 1e-5 of alpha. x_min is not reset
                // between samples, so each search starts from the previous sample's lower bound.
                if (Math.abs(dx) < 1e-05) break;

                if (dx > 0.0f) {
                    x_max = x;
                } else {
                    x_min = x;
                }
            }

            // The root found above goes into the cubic with coefficients 0.5 and 1 to give this
            // entry.
            SPLINE_POSITION[i] = coef * ((1.0f - x) * 0.5f + x) + x * x * x;
            x_max = 1.0f;

            float y;
            while (true) {
                y = (x_max - y_min) / 2.0f + y_min;
                coef = 3.0f * y * (1.0f - y);
                tx = coef * ((1.0f - y) * 0.5f + y) + y * y * y;
                dx = tx - alpha;

                if (Math.abs(dx) < 1e-05) break;

                if (dx > 0.0f) {
                    x_max = y;
                } else {
                    y_min = y;
                }
            }

            // The same inversion with the two cubics swapped: solve the 0.5/1 curve for alpha,
            // then evaluate the 0.175/0.35 curve at that root.
            SPLINE_VELOCITY[i] = coef * ((1.0f - y) * 0.175f + 0.35000002f * y) + y * y * y;
        }

        // This local refers to SPLINE_VELOCITY; the next two lines set index 100 of both tables to
        // 1.0.
        final float[] splinePosition = SPLINE_VELOCITY;
        splinePosition[100] = 1.0f;
        SPLINE_POSITION[100] = splinePosition[100];
    }

    public final boolean flywheel;
    public final float dpi;

    /**
     * 1 after fling() and 0 after startScroll(); the flywheel path reads it to choose how to get
     * the running velocity.
     */
    public int mode;

    public int startX;
    public int startY;
    public int finalX;
    public int finalY;

    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    public int currX;
    public int currY;

    public float originX;
    public float originY;

    public float velocity;
    public float currentVelocity;

    public long startTime;
    public int duration;

    public float durationReciprocal;
    public final float physicalCoeff;

    public boolean finished;
    public int finalDistance;

    public Interpolator interpolator;
    public float friction;

    public float gravity;

    public FlingScroller(final Context context, final Interpolator interpolator, final boolean flywheel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        this.finished = true;
        this.friction = ViewConfiguration.getScrollFriction();
        this.interpolator = interpolator == null ?
                new ViscousInterpolator() :
                interpolator;

        // dpi is density times 160. gravity and physicalCoeff both scale it by the same constant,
        // gravity by the scroll friction and physicalCoeff by 0.84.
        this.dpi = context.getResources().getDisplayMetrics().density * 160.0F;
        this.gravity = this.dpi * 386.0878F * ViewConfiguration.getScrollFriction();
        this.flywheel = flywheel;
        this.physicalCoeff = this.dpi * 386.0878F * 0.84F;
    }

    public final void fling(
            final int startX,
            final int startY,
            int velocityX,
            int velocityY,
            final int maxX,
            final int maxY) {
        if (this.flywheel && !this.finished) {
            float currVelocity;
            if (this.mode == 1) {
                currVelocity = this.currentVelocity;
            } else {
                // For a startScroll still in progress, the velocity is reduced by gravity times
                // the elapsed milliseconds over 2000.
                currVelocity = this.velocity - this.gravity * (float) ((int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime)) / 2000.0F;
            }

            float distX = (float) (this.finalX - this.startX);
            float distY = (float) (this.finalY - this.startY);
            float dist = (float) Math.hypot((double) distX, (double) distY);
            // Unit vector of the previous fling's direction. If its start and end were equal, dist
            // is 0, the NaN components fail the sign test below, and nothing is added.
            distX /= dist;
            distY /= dist;
            float oppositeX = distX * currVelocity;
            float oppositeY = distY * currVelocity;
            // A fling in the same direction as the running one adds the remaining velocity.
            if (Math.signum(velocityX) == Math.signum(oppositeX) && Math.signum(velocityY) == Math.signum(oppositeY)) {
                velocityX += (int) oppositeX;
                velocityY += (int) oppositeY;
            }
        }

        this.mode = 1;
        this.finished = false;
        float velocity = (float) Math.hypot((double) velocityX, (double) velocityY);
        this.velocity = velocity;
        // Worked case: when 0.35 times |velocity| equals friction times physicalCoeff, the
        // logarithm is 0, so duration is 1000 ms and totalDistance equals friction times
        // physicalCoeff. A zero velocity makes both 0.
        this.duration = (int) (1000.0 * Math.exp(Math.log(0.35F * Math.abs(velocity) / (this.friction * this.physicalCoeff)) / (DECELERATION_RATE - 1.0)));
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // A zero velocity would divide by zero, so both coefficients fall back to 1; the distance
        // is then 0, so the end stays at the start before clamping.
        float coeffX = velocity == 0.0F ? 1.0F : (float) velocityX / velocity;
        float coeffY = velocity == 0.0F ? 1.0F : (float) velocityY / velocity;
        double totalDistance = (double) (this.friction * this.physicalCoeff) * Math.exp((DECELERATION_RATE / (DECELERATION_RATE - 1.0)) * Math.log(0.35F * Math.abs(velocity) / (this.friction * this.physicalCoeff)));
        this.finalDistance = (int) (Math.signum(velocity) * totalDistance);
        this.minX = 0;
        this.maxX = maxX;
        this.minY = 0;
        this.maxY = maxY;
        int finalPosition = startX + MathKt.roundToInt(coeffX * totalDistance);
        this.finalX = finalPosition;
        // Clamped to [minX, maxX] by min and then max. For example, start 100, travel 500 and maxX
        // 300 give 300, and a negative maxX ends at 0.
        finalPosition = Math.min(finalPosition, this.maxX);
        this.finalX = finalPosition;
        this.finalX = Math.max(finalPosition, this.minX);
        finalPosition = startY + MathKt.roundToInt(totalDistance * coeffY);
        this.finalY = finalPosition;
        finalPosition = Math.min(finalPosition, this.maxY);
        this.finalY = finalPosition;
        this.finalY = Math.max(finalPosition, this.minY);
    }

    public final void startScroll(final int dx, final int dy, final int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        // startScroll measures from 0, so finalX and finalY equal dx and dy, which are also kept
        // in originX and originY.
        this.startX = 0;
        this.startY = 0;
        this.finalX = 0 + dx;
        this.finalY = 0 + dy;
        this.originX = (float) dx;
        this.originY = (float) dy;
        this.durationReciprocal = 1.0f / (float) duration;
    }

    public static final class ViscousInterpolator implements Interpolator {
        public static final ViscousFluid FLUID = new ViscousFluid();
        /**
         * Normalises the curve so that getInterpolation(1) is 1; viscousOffset is then zero, up to
         * float rounding.
         */
        public static float viscousScale = 1.0f / ViscousFluid.evaluate(FLUID, 1.0f);
        public static float viscousOffset = 1.0F - viscousScale * ViscousFluid.evaluate(FLUID, 1.0f);

        @Override
        public final float getInterpolation(final float input) {
            float s = viscousScale * ViscousFluid.evaluate(FLUID, input);
            return s > 0.0f ? s + viscousOffset : s;
        }

        public static final class ViscousFluid {
            public static final float evaluate(final ViscousFluid fluid, final float x) {
                final float scaled = x * 8.0F;
                // Below a scaled input of 1, the curve is scaled minus (1 minus e^(-scaled)). From
                // there on, the value comes from Strings.interpolate over e^(1 - scaled) and two
                // fixed constants.
                return scaled < 1.0F ? scaled - (1.0F - (float) Math.exp((double) (-scaled))) : Strings.interpolate(1.0F, (float) Math.exp((double) (1.0F - scaled)), 0.63212055F, 0.36787945F);
            }
        }
    }
}
