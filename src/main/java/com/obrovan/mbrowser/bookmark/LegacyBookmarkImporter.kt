/*
 * Declares an importer class with only an empty injectable constructor.
 */
package com.obrovan.mbrowser.bookmark

import javax.inject.Inject

class LegacyBookmarkImporter @Inject constructor()
