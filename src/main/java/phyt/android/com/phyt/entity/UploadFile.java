package phyt.android.com.phyt.entity;

/**
 * 上传文件的响应
 */
public class UploadFile extends BaseEntity {

}
