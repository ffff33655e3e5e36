package project.vivid.hex.bodhi.references.license;

/**
 * Salt of the obfuscator that encrypts cached licence responses.
 */
public class LicenseSalt {

	public static byte[] getSalt() {
		return new byte[] { 14, -72, 33, 90, -5, 61, -118, 7, 46, -29, 112, -84, 25, 3, -57, 99, -40, 71, 18, -101 };
	}

}
