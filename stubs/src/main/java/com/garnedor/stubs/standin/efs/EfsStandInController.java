/*
 * Stand-in for the file server of user pictures (setting crm.efs), to which the user avatar
 * (/common/user/head/{userId}) redirects as <efs>/<char1>/<width>x<height>. It keeps in memory the pictures
 * it is sent (POST /{key}, the file as multipart part "file") and serves each by its key (GET /{key}/{size});
 * for a key it has no picture of it serves a blank PNG of the size asked (100x100 where the size is not
 * <width>x<height>).
 */
package com.garnedor.stubs.standin.efs;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RestController
@RequestMapping("/stand-in/efs")
public class EfsStandInController {

    /** key -> the picture and its content type */
    private final Map<String, Picture> pictures = new ConcurrentHashMap<>();

    @PostMapping("/{key}")
    public Map<String, Object> store(@PathVariable String key, @RequestParam("file") MultipartFile file) throws IOException {
        String type = file.getContentType() == null ? MediaType.APPLICATION_OCTET_STREAM_VALUE : file.getContentType();
        pictures.put(key, new Picture(file.getBytes(), type));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("key", key);
        answer.put("size", file.getSize());
        return answer;
    }

    @GetMapping("/{key}/{size}")
    public ResponseEntity<byte[]> picture(@PathVariable String key, @PathVariable String size) throws IOException {
        Picture picture = pictures.get(key);
        if (picture != null) {
            return ResponseEntity.ok().contentType(MediaType.parseMediaType(picture.type)).body(picture.bytes);
        }
        String[] sides = (size.matches("[1-9]\\d{0,3}x[1-9]\\d{0,3}") ? size : "100x100").split("x");
        BufferedImage blank = new BufferedImage(Integer.parseInt(sides[0]), Integer.parseInt(sides[1]), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = blank.createGraphics();
        graphics.setColor(Color.LIGHT_GRAY);
        graphics.fillRect(0, 0, blank.getWidth(), blank.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(blank, "png", png);
        return ResponseEntity.ok().contentType(MediaType.IMAGE_PNG).body(png.toByteArray());
    }

    private static final class Picture {
        private final byte[] bytes;
        private final String type;

        private Picture(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }
}
