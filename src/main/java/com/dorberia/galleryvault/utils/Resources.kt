/*
 * Declares Resources as a singleton object with no members or state.
 */
package com.dorberia.galleryvault.utils

object Resources
