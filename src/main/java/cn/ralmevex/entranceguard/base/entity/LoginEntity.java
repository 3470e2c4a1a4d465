package cn.ralmevex.entranceguard.base.entity;

/**
 * Named only by the view/I*View callback interfaces, which nothing implements.
 */
public class LoginEntity {
}
