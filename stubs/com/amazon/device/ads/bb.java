// Stand-in for the Amazon ad error (shrunk name bb) handed to a failed load; it carries nothing.
package com.amazon.device.ads;

public class bb {
}
