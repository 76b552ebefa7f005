/*
 * Details of one clip, with optional video and thumbnail strings for an inside and an outside
 * view.
 */
package jalsania.webservice.authorized.videos

class VideoMedia(
    val cameraId: String,
    val clipId: String,
    val clipTimeStamp: Long,
    val expirationDateTime: Long,
    val clipTitle: String,
    val clipType: String,
    val videoInside: String?,
    val videoOutside: String?,
    val thumbnailInside: String?,
    val thumbnailOutside: String?
)
