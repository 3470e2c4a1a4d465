/*
 * Subclasses FileProvider with no members, so every behavior comes from the base class.
 */
package cn.ralmevex.entranceguard.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
