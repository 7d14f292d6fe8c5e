package com.sydatro.sdk;

/**
 * tb_cancels answers with records in the correction layout, so Corrections parses them.
 */
public class Cancels extends Corrections {
}
