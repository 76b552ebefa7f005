/*
 * Response body for getVideoMedia, holding one VideoMedia in data.
 */
package jalsania.webservice.authorized.videos

class GetVideoMediaResponse(
    val data: VideoMedia
)
