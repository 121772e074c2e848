package billing;

/**
 * Turns the advertising id, without its dashes, from hex text into its bytes.
 */
public class IdEncoder {

	public static byte[] encode(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
