/*
 * The fixed ids 1 to 6 that callers pass as categoryId to the category queries in BookDao.
 */
package com.garvedex.abook.source.storage.local.data.categories

/**
 * The lists a book can belong to, stored as BookWithCategory.categoryId; the ids must stay stable.
 */
enum class BookCategory(val id: Long) {
    READING(1),
    DOWNLOADED(2),
    SHOWED(3),
    TOP(4),
    POPULAR(5),
    LATEST(6)
}
