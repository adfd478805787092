/*
 * Empty final class with no members.
 */
package com.android.juuwei.service.vchetong;

public final class Placeholder {

}
