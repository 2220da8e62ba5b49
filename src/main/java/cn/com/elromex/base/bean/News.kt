/*
 * Holds one read-only news entry: its id, creation and publish times as strings, description,
 * image strings, source, type, link and poster.
 */
package cn.com.elromex.base.bean

data class News(
    val _id: String,
    val createdAt: String,
    val desc: String,
    val images: List<String>,
    val publishedAt: String,
    val source: String,
    val type: String,
    val url: String,
    val used: Boolean,
    val who: String
)
