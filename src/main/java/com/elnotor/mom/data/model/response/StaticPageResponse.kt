/*
 * Gives Gson a named list type for a top-level JSON array of static page configs.
 */
package com.elnotor.mom.data.model.response

import java.util.ArrayList

class StaticPageResponse : ArrayList<StaticPageConfig>()
