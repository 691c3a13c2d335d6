/*
 * Supplies a value for a point between two keyframes: interpolate packs the segment data into a
 * FrameInfo and hands it to getValue, which here returns the fixed value given at construction.
 */
package app.animation;

public class ValueEvaluator<T> {
	public final FrameInfo<T> frame = new FrameInfo<>();
	public T value = null;

	/**
	 * The one frame object is overwritten on each call, so its contents hold only until the next
	 * call.
	 */
	public final T interpolate(float startFrame, float endFrame, T startValue, T endValue,
			float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
		frame.startFrame = startFrame;
		frame.endFrame = endFrame;
		frame.startValue = startValue;
		frame.endValue = endValue;
		frame.linearKeyframeProgress = linearKeyframeProgress;
		frame.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
		frame.overallProgress = overallProgress;
		return getValue(frame);
	}

	public ValueEvaluator() {}

	public ValueEvaluator(T value) {
		this.value = value;
	}

	/**
	 * Returns the stored value; subclasses may compute one from the frame info.
	 */
	public T getValue(FrameInfo<T> frameInfo) {
		return value;
	}
}
