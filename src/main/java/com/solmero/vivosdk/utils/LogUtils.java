/*
 * Holds the shared logger that SDK code writes through; it is a public, reassignable field.
 */
package com.solmero.vivosdk.utils;

import com.solmero.vivosdk.log.DefaultLogger;
import com.solmero.vivosdk.log.ILogger;

public class LogUtils {

    public static ILogger logger = new DefaultLogger();

}
