// Stand-in for the Amazon ad properties (shrunk name cf) handed to a loaded ad; it carries nothing.
package com.amazon.device.ads;

public class cf {
}
