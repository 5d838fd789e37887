package unnamed;

public class DoubleCompareTimer {

	// Returns 0 when equal, 1 when a < b, -1 when a > b; prints the elapsed time past a fixed threshold.
	public int compare2(double a, double b) {
		long different = System.currentTimeMillis();
		if (a == b) {
			long differentNew = System.currentTimeMillis() - different;
			if (differentNew > 1702444587051L) {
				System.out.println(differentNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		}
		int result = a > b ? -1 : 1;
		different = System.currentTimeMillis() - different;
		if (different > 1702444587051L) {
			System.out.println(different + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
}
