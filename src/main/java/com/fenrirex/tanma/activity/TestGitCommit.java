/*
 * Declares an empty class with no fields or methods.
 */
package com.fenrirex.tanma.activity;

public class TestGitCommit {
}
