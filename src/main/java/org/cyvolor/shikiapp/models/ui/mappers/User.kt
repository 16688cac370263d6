/*
 * Turns the data-layer user, plus its separately fetched clubs, comments, friends, history and
 * favourites, into the UI User model, and maps a GraphQL users-query row to a list item. Comments,
 * history and favourites pass through as given, while clubs and friends are reshaped into
 * BasicContent. The anime and manga status lists are summed into a pair of Statistics.
 */
package org.cyvolor.shikiapp.models.ui.mappers

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.cyvolor.shikiapp.generated.UsersQuery
import org.cyvolor.shikiapp.models.data.ClubBasic
import org.cyvolor.shikiapp.models.data.UserBasic
import org.cyvolor.shikiapp.models.ui.Comment
import org.cyvolor.shikiapp.models.ui.History
import org.cyvolor.shikiapp.models.ui.Statistics
import org.cyvolor.shikiapp.models.ui.User
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.utils.ResourceText
import org.cyvolor.shikiapp.utils.enums.FavouriteItem
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.fromHtml
import org.cyvolor.shikiapp.utils.getWatchStatus

fun org.cyvolor.shikiapp.models.data.User.mapper(
        clubs: List<ClubBasic>,
        comments: Flow<PagingData<Comment>>,
        friends: Flow<PagingData<UserBasic>>,
        history: Flow<PagingData<History>>,
        favourites: Map<FavouriteItem, List<BasicContent>>
) = User(
    description = aboutHtml.fromHtml(),
    avatarUrl = image.x160,
    clubs = clubs.map { club ->
        BasicContent(
            id = club.id.toString(),
            title = club.name,
            poster = club.logo.original ?: ""
        )
    },
    userComments = comments,
    commonInfo = commonInfo.joinToString(" / ").fromHtml(),
    favourites = favourites,
    friends = flow<PagingData<BasicContent>> {
        // Each PagingData from the source is mapped lazily to BasicContent and emitted again, so
        // the result stays cold and the mapping runs anew on every collection.
        friends.collect { paging ->
            paging.map { userBasic ->
                BasicContent(
                    id = userBasic.id.toString(),
                    title = userBasic.nickname,
                    poster = userBasic.image.x148,
                )
            }.apply { emit(this) }
        }
    },
    isFriend = inFriends ?: false,
    lastOnline = lastOnline ?: "",
    history = history,
    id = id,
    nickname = nickname,
    stats = stats.statuses.run {
        // The pair holds anime first and manga second, and each total sums the status sizes, so
        // sizes 3, 5 and 2 give 10.
        Statistics(
            totalValue = stats.statuses.anime.fold(0) { total, item -> total + item.size },
            statistics = stats.statuses.anime.associate {
                // associate keeps the last entry when two statuses resolve to the same string
                // resource, so the map can hold fewer entries than the status list.
                ResourceText.StringResource(id = it.name.getWatchStatus(LinkedType.ANIME)) to it.size.toString()
            }
        ) to Statistics(
            totalValue = stats.statuses.manga.fold(0) { total, item -> total + item.size },
            statistics = stats.statuses.manga.associate {
                ResourceText.StringResource(id = it.name.getWatchStatus(LinkedType.MANGA)) to it.size.toString()
            }
        )
    }
)

fun UsersQuery.Data.User.toContent() = BasicContent(
    id = id,
    title = nickname,
    poster = avatarUrl,
)
